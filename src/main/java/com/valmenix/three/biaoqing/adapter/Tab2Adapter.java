/*
 * Lists Tab2Model entries, each row showing an image that Glide loads from img with a placeholder,
 * plus the title. It also shows title2 followed by the suffix 次阅读.
 */
package com.valmenix.three.biaoqing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.entity.Tab2Model;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class Tab2Adapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {
    public Tab2Adapter(List<Tab2Model> data) {
        super(R.layout.item_tab2, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Tab2Model tab2Model) {
        Glide.with(getContext())
                .load(tab2Model.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, tab2Model.title);
        // title2 is joined to the suffix by string concatenation, so a null title2 shows as
        // "null次阅读".
        holder.setText(R.id.title2, tab2Model.title2 + "次阅读");
    }
}
