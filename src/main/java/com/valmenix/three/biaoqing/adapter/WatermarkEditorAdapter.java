/*
 * Binds each WatermarkModel to a row: an open or closed icon chosen by isOpen(), then its title
 * and description text.
 */
package com.valmenix.three.biaoqing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.entity.WatermarkModel;

import java.util.List;

public class WatermarkEditorAdapter extends BaseQuickAdapter<WatermarkModel, BaseViewHolder> {
    public WatermarkEditorAdapter(List<WatermarkModel> data) {
        super(R.layout.item_watermark_editor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WatermarkModel item) {
        // Both branches set the icon, so a recycled row never keeps the previous item's icon.
        if (item.isOpen()) {
            helper.setImageResource(R.id.iv_item, R.mipmap.ic_watermark_open);
        } else {
            helper.setImageResource(R.id.iv_item, R.mipmap.ic_watermark_close);
        }
        helper.setText(R.id.tv_item1, item.getTitle());
        helper.setText(R.id.tv_item2, item.getDes());
    }
}
