/*
 * Looks up the album screen's views once from the inflated root. Any id missing from the layout
 * leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import gzfy.mp.anak.R;

/** Binds activity_album by hand: the fields are its ids in alphabetical order. */
public class ActivityAlbumBinding {

    public final ViewGroup a;
    public final ViewGroup b;
    /**
     * Back arrow.
     */
    public final ImageView c;
    /**
     * Opens the options menu (add, rename, select all, clear).
     */
    public final ImageView d;
    public final ViewGroup e;
    /**
     * The grid of the album's pictures.
     */
    public final RecyclerView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    public ActivityAlbumBinding(View root) {
        a = root.findViewById(R.id.container1);
        b = root.findViewById(R.id.container5);
        c = root.findViewById(R.id.ivAlbumBack);
        d = root.findViewById(R.id.ivAlbumMore);
        // Delete trigger for the marked pictures, shown only in select mode.
        e = root.findViewById(R.id.rlAlbumClearView);
        f = root.findViewById(R.id.rvAlbumList);
        // Leaves select mode and hides the marks.
        g = root.findViewById(R.id.tvAlbumCancel);
        // Shown when the album has no pictures.
        h = root.findViewById(R.id.tvAlbumEmpty);
        i = root.findViewById(R.id.tvAlbumTitle);
    }
}
