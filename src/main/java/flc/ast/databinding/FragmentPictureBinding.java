/*
 * Looks up the tools page's views once from the inflated root. Fields go alphabetically by id,
 * which is not the order of the tool kinds, so d through k must not be read as kind numbers.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gzfy.mp.anak.R;

/** Binds fragment_picture by hand: the fields are its ids in alphabetical order. */
public class FragmentPictureBinding {

    public final ViewGroup a;
    public final ViewGroup b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;

    public FragmentPictureBinding(View root) {
        a = root.findViewById(R.id.container1);
        b = root.findViewById(R.id.container5);
        // Camera button, which starts CameraActivity.
        c = root.findViewById(R.id.ivFilterCamera);
        // d to k are the eight tool buttons. By kind they are: text 0, rotate 1, cut 2, sticker 3,
        // graffiti 4, adjust 5, mosaic 6, filter 7. In field order that is d=5, e=2, f=7, g=4,
        // h=6, i=1, j=3, k=0.
        d = root.findViewById(R.id.ivPictureAdjust);
        e = root.findViewById(R.id.ivPictureCut);
        f = root.findViewById(R.id.ivPictureFilter);
        g = root.findViewById(R.id.ivPictureGraffiti);
        h = root.findViewById(R.id.ivPictureMosaic);
        i = root.findViewById(R.id.ivPictureRotate);
        j = root.findViewById(R.id.ivPictureSticker);
        k = root.findViewById(R.id.ivPictureText);
    }
}
