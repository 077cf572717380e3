/*
 * Shows the drawable resource ids returned by ThisUtils.getSticker() in iv_item. The list is
 * fetched once at construction, and the ids are set on the view unchanged.
 */
package com.valmenix.three.biaoqing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.util.ThisUtils;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker, ThisUtils.getSticker());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setImageResource(R.id.iv_item, integer);
    }
}
