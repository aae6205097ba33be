/*
 * Draws each picture bean f as a thumbnail plus a mark icon. The icon shows only when the
 * adapter's mode flag a is on, and it reflects the bean's b.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.f;

import gzfy.mp.anak.R;

/** The picture grid; in select mode (a) each picture shows whether it is marked. */
public class PictureAdapter extends BaseQuickAdapter<f, BaseViewHolder> {

    /**
     * Select mode. It is read at every bind, so set it before the list is shown, or refresh the
     * list after changing it.
     */
    public boolean a;

    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, f item) {
        // The picture is decoded from its path at 300 by 300 on each bind, on the calling thread.
        holder.<ImageView>getView(R.id.ivItemPicture).setImageBitmap(ImageUtils.getBitmap(item.a, 300, 300));
        ImageView sel = holder.getView(R.id.ivItemPictureSel);
        sel.setVisibility(a ? View.VISIBLE : View.GONE);
        sel.setImageResource(item.b ? R.drawable.sel : R.drawable.unsel);
    }
}
