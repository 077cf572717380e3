/*
 * Loads each Integer through Glide into the row image, with ic_empty shown while it loads, and
 * tracks one checked position that starts at 0.
 */
package com.valmenix.three.biaoqing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;

import java.util.List;

public class VoiceAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public VoiceAdapter(List<Integer> data) {
        super(R.layout.item_voice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        Glide.with(getContext()).load(item).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }

    private int checkPosition = 0;

    /**
     * Refreshes only the old and new rows. For example, moving from 2 to 5 redraws rows 2 and 5.
     * Passing the current value returns early and redraws nothing.
     */
    public void updateCheck(int check) {
        if (check == checkPosition) return;
        int oldCheckPosition = checkPosition;
        checkPosition = check;
        notifyItemChanged(oldCheckPosition);
        notifyItemChanged(checkPosition);
    }

    public int getCheckPosition() {
        return checkPosition;
    }
}
