/*
 * Shows each Integer item as a drawable resource in the row's iv_item view, so every item must be
 * a valid resource id.
 */
package com.valmenix.three.biaoqing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MineAdapter(List<Integer> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer integer) {
        holder.setImageResource(R.id.iv_item, integer);
    }
}
