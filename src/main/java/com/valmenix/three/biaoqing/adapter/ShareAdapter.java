/*
 * Lists plain text rows: each string item is set directly on the row's title1 view, with no image
 * or click handling in this adapter.
 */
package com.valmenix.three.biaoqing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShareAdapter(List<String> data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.title1, s);
    }
}
