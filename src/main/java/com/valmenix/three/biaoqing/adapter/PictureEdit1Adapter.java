/*
 * Colour swatch row in which each Integer item is an ARGB colour painted into the row's
 * GradientDrawable background with a 1dp border. A check icon shows on the row at checkPosition,
 * and setCheckPosition moves it by rebinding the old and new rows.
 */
package com.valmenix.three.biaoqing.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class PictureEdit1Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int checkPosition = 0;

    public PictureEdit1Adapter(List<Integer> data) {
        super(R.layout.item_picture_edit1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer integer) {
        // 给视图背景色
        View view = baseViewHolder.getView(R.id.v_item);
        // The cast requires v_item's background to be a GradientDrawable shape; any other drawable
        // throws here.
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        // Opaque white gets a grey 1dp border to stay visible against a light
        // background.
        if (integer == Color.WHITE) {
            gradientDrawable.setStroke(QMUIDisplayHelper.dp2px(getContext(), 1), Color.parseColor("#C5C5C5"));
        } else {
            // Every other colour uses itself for the border, so the border blends into the fill.
            gradientDrawable.setStroke(QMUIDisplayHelper.dp2px(getContext(), 1), integer);
        }
        gradientDrawable.setColor(integer);

        // setVisible leaves the icon's space when it is hidden, so rows keep the same layout. With
        // repeated colours, only the first occurrence can show the mark.
        baseViewHolder.setVisible(R.id.iv_item, checkPosition == getItemPosition(integer));
    }

    /**
     * Unlike updateCheckPosition, this notifies even when the position is unchanged, which only
     * rebinds that row twice.
     */
    public void setCheckPosition(int checkPosition) {
        int oldCheckPosition = this.checkPosition;
        this.checkPosition = checkPosition;
        notifyItemChanged(oldCheckPosition);
        notifyItemChanged(this.checkPosition);
    }
}
