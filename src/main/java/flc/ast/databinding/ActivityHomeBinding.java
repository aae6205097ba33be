package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gzfy.mp.anak.R;

/** Binds activity_home by hand: the fields are its ids in alphabetical order. */
public class ActivityHomeBinding {

    public final ViewGroup a;
    public final TextView b;
    public final TextView c;

    public ActivityHomeBinding(View root) {
        a = root.findViewById(R.id.flHomeContainer);
        b = root.findViewById(R.id.tvHomeAlbum);
        c = root.findViewById(R.id.tvHomePicture);
    }
}
