package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the maker's zoomable image view: it fits the whole bitmap in the view and does not
 * zoom.
 */
public class ImageViewTouchBase extends ImageView {

    public enum c {
        FIT_TO_SCREEN
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(c type) {
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /** The matrix that draws the bitmap into the view. */
    public Matrix getImageViewMatrix() {
        return new Matrix(getImageMatrix());
    }

    /** The shown bitmap's rect in view coordinates. */
    public RectF getBitmapRect() {
        RectF rect = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(rect);
        return rect;
    }
}
