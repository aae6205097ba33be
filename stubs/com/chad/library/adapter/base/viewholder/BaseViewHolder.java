/*
 * getView gives null for a missing id, unlike the library's holder, which throws.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the adapter library's view holder. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
