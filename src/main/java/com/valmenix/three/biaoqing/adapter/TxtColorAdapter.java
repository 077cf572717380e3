/*
 * Shows the fixed palette from ThisUtils.getTxtColor(), filling each swatch with its color. The
 * check mark is visible only on the row whose position equals the inherited baseCheckPosition.
 */
package com.valmenix.three.biaoqing.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.util.ThisUtils;

public class TxtColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public TxtColorAdapter() {
        super(R.layout.item_txt_color, ThisUtils.getTxtColor());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item, item);
        helper.setVisible(R.id.iv_item, getItemPosition(item) == baseCheckPosition);
    }
}
