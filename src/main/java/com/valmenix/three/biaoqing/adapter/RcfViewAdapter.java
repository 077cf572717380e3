/*
 * Lists MediaModel items as images. Each row loads the model's path with Glide into its img view,
 * using the adapter's context. Unlike MemeAdapter, no placeholder is set.
 */
package com.valmenix.three.biaoqing.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.entity.MediaModel;

import java.util.List;

public class RcfViewAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public RcfViewAdapter(List<MediaModel> data) {
        super(R.layout.item_rcy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel s) {
        Glide.with(getContext())
                .load(s.getPath())
                .into((ImageView) holder.findView(R.id.img));
    }
}
