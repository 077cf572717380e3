package com.valmenix.three.biaoqing.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;

import java.util.List;
import java.util.Objects;

/**
 * Font picker; position 0 always shows the system font, and every other item is an asset path
 * passed to Typeface.createFromAsset.
 */
public class TypefaceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public TypefaceAdapter(List<String> data) {
        super(R.layout.item_typeface, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_item = helper.getView(R.id.tv_item);
        int position = getItemPosition(item);
        tv_item.setTag(item);
        // Row 0 is labelled and styled directly, so its data string is never loaded as a font.
        if (position == 0) {
            tv_item.setText("系统字体");
            tv_item.setTypeface(Typeface.DEFAULT);
        } else {
            tv_item.setText("示例文字");
            // load the font off the main thread, then apply it on the main looper
            new Thread(() -> {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), item);
                // The typeface is applied only if the TextView is still bound to this item, as a
                // recycled row may show another item by the time the message arrives.
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (Objects.equals(item, tv_item.getTag())) tv_item.setTypeface(typeface);
                    }
                }.sendEmptyMessage(0);
            }).start();
        }
        // Selected row gets the highlighted background with white text; every other row gets the
        // plain background with black text.
        if (position == baseCheckPosition) {
            tv_item.setBackgroundResource(R.mipmap.ic_txt_style_c);
            tv_item.setTextColor(Color.WHITE);
        } else {
            tv_item.setBackgroundResource(R.mipmap.ic_txt_style);
            tv_item.setTextColor(Color.BLACK);
        }
    }
}
