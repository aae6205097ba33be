package flc.ast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.a;

import gzfy.mp.anak.R;

/** The album grid: an album shows its name, its number of pictures and its first picture; the item with an empty id is the add tile. */
public class AlbumAdapter extends BaseQuickAdapter<a, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.item_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, a item) {
        ImageView cover = holder.getView(R.id.ivItemAlbumCover);
        TextView num = holder.getView(R.id.tvItemAlbumNum);
        holder.<TextView>getView(R.id.tvItemAlbumName).setText(item.b);
        if (TextUtils.isEmpty(item.a)) {
            cover.setImageResource(R.drawable.add);
            num.setText("");
        } else {
            cover.setImageBitmap(item.c.isEmpty() ? null : ImageUtils.getBitmap(item.c.get(0), 300, 300));
            num.setText(num.getContext().getString(R.string.picture_num, item.c.size()));
        }
    }
}
