/*
 * Looks up the album page's views once from the inflated root. The lock button is c and the album
 * grid is d.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import gzfy.mp.anak.R;

/** Binds fragment_album by hand: the fields are its ids in alphabetical order. */
public class FragmentAlbumBinding {

    public final ViewGroup a;
    public final ViewGroup b;
    public final ImageView c;
    public final RecyclerView d;

    public FragmentAlbumBinding(View root) {
        a = root.findViewById(R.id.container1);
        b = root.findViewById(R.id.container5);
        // Opens the set-password dialog or, once a password exists, the password prompt for the
        // private album.
        c = root.findViewById(R.id.ivAlbumAddPrivateAlbum);
        d = root.findViewById(R.id.rvAlbumList);
    }
}
