package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the maker's crop view: it draws the crop frame, in view coordinates, over the
 * picture.
 */
public class CropImageView extends View {

    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.rgb(255, 152, 0));
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    /** A copy, so the caller may map it. */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    /** Sets the largest frame of width / height = ratio centred in bitmapRect; -1 takes it whole. */
    public void b(RectF bitmapRect, float ratio) {
        float width = bitmapRect.width();
        float height = bitmapRect.height();
        if (ratio > 0) {
            width = Math.min(width, height * ratio);
            height = width / ratio;
        }
        cropRect.set(bitmapRect.centerX() - width / 2, bitmapRect.centerY() - height / 2,
                bitmapRect.centerX() + width / 2, bitmapRect.centerY() + height / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(cropRect, paint);
    }
}
