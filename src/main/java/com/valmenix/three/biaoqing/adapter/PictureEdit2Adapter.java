package com.valmenix.three.biaoqing.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;

import java.util.List;
import java.util.Objects;

/**
 * Font picker. Each item is an asset path to a font file, and an empty string means the default
 * font.
 */
public class PictureEdit2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int checkPosition = 0;

    public PictureEdit2Adapter(List<String> data) {
        super(R.layout.item_picture_edit2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        TextView txv = baseViewHolder.getView(R.id.tv_item);
        if(checkPosition == getItemPosition(s)){
            txv.setBackgroundResource(R.drawable.bg_picture_edit_item_select2);
        }else{
            txv.setBackgroundResource(R.drawable.bg_picture_edit_item_select1);
        }

        // The font is loaded off the main thread and then applied with post(), only while the view
        // is still bound to this item, so a recycled view takes no late font of an earlier item.
        txv.setTag(s);
        new Thread(() -> {
            Typeface typeface;
            if (TextUtils.isEmpty(s)) {
                typeface = Typeface.DEFAULT;
            } else {
                // A missing asset makes createFromAsset throw on this worker thread.
                typeface = Typeface.createFromAsset(getContext().getAssets(), s);
            }
            txv.post(() -> {
                if (Objects.equals(s, txv.getTag())) txv.setTypeface(typeface);
            });
        }).start();
    }

    public void setCheckPosition(int checkPosition) {
        int oldCheckPosition = this.checkPosition;
        this.checkPosition = checkPosition;
        notifyItemChanged(oldCheckPosition);
        notifyItemChanged(this.checkPosition);
    }

}
