package com.stark.imgedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's image editors (text, rotate, sticker, graffiti, adjust, mosaic,
 * filter), which are not rebuilt here: it shows the picture and the tool's name.
 */
public class ImgEditActivity extends Activity {

    private static final String[] TOOLS = {"Text", "Rotate", "Crop", "Sticker", "Graffiti", "Adjust", "Mosaic", "Filter"};

    public static void start(Context context, String path, int kind) {
        context.startActivity(new Intent(context, ImgEditActivity.class).putExtra("path", path).putExtra("kind", kind));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(TOOLS[getIntent().getIntExtra("kind", 0)]);
        ImageView image = new ImageView(this);
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        layout.addView(name);
        layout.addView(image);
        setContentView(layout);
    }
}
