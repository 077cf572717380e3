/*
 * Lists filter types, each row showing the thumbnail and name that FilterTypeHelper maps from the
 * type. A check mark appears only on the row at the inherited check position.
 */
package com.valmenix.three.biaoqing.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.List;

public class FilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {

    public FilterAdapter(List<MagicFilterType> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MagicFilterType magicFilterType) {
        holder.setImageResource(R.id.qiv2_item, FilterTypeHelper.FilterType2Thumb(magicFilterType));
        holder.setText(R.id.tv_item, FilterTypeHelper.FilterType2Name(magicFilterType));
        // The mark is hidden on every other row. getItemPosition looks the item up in the data
        // list, so with duplicate types only the first match can show the mark.
        holder.setGone(R.id.iv_item, baseCheckPosition != getItemPosition(magicFilterType));
    }
}
