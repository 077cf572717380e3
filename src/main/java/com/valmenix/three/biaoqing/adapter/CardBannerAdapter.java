/*
 * Banner adapter that shows each string item as an image on its own page. Each page is a full-size
 * ImageView built in code rather than inflated. onBindView loads the string into that view with
 * Glide, using a placeholder, a centre crop and rounded corners.
 */
package com.valmenix.three.biaoqing.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valmenix.three.biaoqing.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CardBannerAdapter extends BannerAdapter<String, CardBannerAdapter.BannerViewHolder> {

    private List<String> data;

    public CardBannerAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The page fills its parent in both directions. The bitmap is already cropped by the
        // CenterCrop transform at bind time, so FIT_XY only stretches the result to the view.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // The string is loaded as a URL or path, and R.mipmap.ic_empty shows until it arrives.
        // CenterCrop runs before RoundedCorners, so the 20-pixel corner radius is cut on the
        // already-cropped image.
        Glide.with(holder.itemView)
                .load(data)
                .placeholder(R.mipmap.ic_empty)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(20)))
                .into(holder.imageView);
    }


    /**
     * Keeps the ImageView in a field because it is the page's whole item view, so binding needs no
     * view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
