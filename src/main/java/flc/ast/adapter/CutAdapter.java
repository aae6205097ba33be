/*
 * Binds each crop-ratio bean d into one cell: b is the icon resource, a the label, and d the
 * highlight flag.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.d;

import gzfy.mp.anak.R;

/** The crop ratios, icon over label; the chosen one stands out. */
public class CutAdapter extends BaseQuickAdapter<d, BaseViewHolder> {

    public CutAdapter() {
        super(R.layout.item_cut);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, d item) {
        holder.<ImageView>getView(R.id.ivItemCut).setImageResource(item.b);
        holder.<TextView>getView(R.id.tvItemCut).setText(item.a);
        // The adapter keeps no selection of its own. Whoever flips d on the beans must refresh the
        // items for the highlight to move.
        holder.itemView.setBackgroundColor(item.d ? Color.parseColor("#FFE082") : Color.TRANSPARENT);
    }
}
