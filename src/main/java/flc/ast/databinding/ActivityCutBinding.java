/*
 * Looks up the crop screen's views once from the inflated root. Fields follow id order, so the
 * crop frame is b and the ratio list is f.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import gzfy.mp.anak.R;

/** Binds activity_cut by hand: the fields are its ids in alphabetical order. */
public class ActivityCutBinding {

    public final ViewGroup a;
    /**
     * The adjustable crop frame, whose getCropRect the ratio choice reshapes.
     */
    public final CropImageView b;
    public final ImageViewTouchBase c;
    /**
     * Back button. It asks for confirmation before closing.
     */
    public final ImageView d;
    /**
     * Save button. It writes the cropped picture.
     */
    public final ImageView e;
    public final RecyclerView f;

    public ActivityCutBinding(View root) {
        a = root.findViewById(R.id.container1);
        b = root.findViewById(R.id.cropView);
        c = root.findViewById(R.id.imgCutView);
        d = root.findViewById(R.id.ivCutBack);
        e = root.findViewById(R.id.ivCutSave);
        f = root.findViewById(R.id.rvCutList);
    }
}
