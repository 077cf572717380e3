/*
 * Shows each string item as an image loaded by Glide into the row's img view. R.mipmap.ic_empty is
 * shown until the load completes.
 */
package com.valmenix.three.biaoqing.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;

import java.util.List;

public class MemeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemeAdapter(List<String> data) {
        super(R.layout.item_meme, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        // The request is tied to the adapter's context, so it follows that context's lifecycle
        // rather than the row's.
        Glide.with(getContext())
                .load(s)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
    }
}
