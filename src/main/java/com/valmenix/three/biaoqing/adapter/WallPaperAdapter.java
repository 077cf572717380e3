/*
 * Shows each string in the caller's list as an image that Glide loads into the row's image view,
 * with ic_empty shown while loading. No selection or click state is kept.
 */
package com.valmenix.three.biaoqing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;

import java.util.List;

public class WallPaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WallPaperAdapter(List<String> data) {
        super(R.layout.item_wallpaper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
