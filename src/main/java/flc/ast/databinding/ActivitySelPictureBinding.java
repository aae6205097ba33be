package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import gzfy.mp.anak.R;

/** Binds activity_sel_picture by hand: the fields are its ids in alphabetical order. */
public class ActivitySelPictureBinding {

    public final RecyclerView a;
    public final TextView b;

    public ActivitySelPictureBinding(View root) {
        a = root.findViewById(R.id.rvSelPicture);
        b = root.findViewById(R.id.tvSelPictureConfirm);
    }
}
