package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import gzfy.mp.anak.R;

/** Binds activity_preview by hand: the fields are its ids in alphabetical order. */
public class ActivityPreviewBinding {

    public final ImageView a;

    public ActivityPreviewBinding(View root) {
        a = root.findViewById(R.id.ivPreview);
    }
}
