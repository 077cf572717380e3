/*
 * Shows each Integer in the caller's list as a drawable resource id on the row's image view. There
 * is no click handling or selection state.
 */
package com.valmenix.three.biaoqing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;

import java.util.List;

public class UiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public UiAdapter(List<Integer> data) {
        super(R.layout.item_ui, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }
}
