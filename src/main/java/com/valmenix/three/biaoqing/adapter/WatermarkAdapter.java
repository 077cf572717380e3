/*
 * Lists the sticker drawables from ThisUtils.getSticker(), setting each Integer as its row's image
 * resource. The data is fixed when the adapter is constructed.
 */
package com.valmenix.three.biaoqing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.util.ThisUtils;

public class WatermarkAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public WatermarkAdapter() {
        super(R.layout.item_watermark, ThisUtils.getSticker());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
