/*
 * Binds RingEntity rows from item_tab3: the title, an image that Glide fetches from the entity's
 * image URL, and a setLayout panel whose visibility follows a flag stored on the entity. Tapping
 * the row flips that flag, reports the row position to the more listener and redraws the list.
 * Tapping downRingtones reports the same position to the download listener.
 */
package com.valmenix.three.biaoqing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.entity.DownRingListener;
import com.valmenix.three.biaoqing.entity.MoreListener;
import com.valmenix.three.biaoqing.entity.RingEntity;
import com.valmenix.three.biaoqing.entity.SetRingListener;

public class Tab3Adapter extends BaseQuickAdapter<RingEntity, BaseViewHolder> {
    public Tab3Adapter(){
        super(R.layout.item_tab3);
    }

    /**
     * Listeners stay null until their setters run, and each click handler skips a null one.
     */
    private MoreListener moreListener;
    private SetRingListener setRingListener;
    private DownRingListener downRingListener;

    public void setMoreListener(MoreListener moreListener){
        this.moreListener = moreListener;
    }

    public void setSetRingListener(SetRingListener setRingListener){
        this.setRingListener = setRingListener;
    }

    public void setDownRingListener(DownRingListener downRingListener){
        this.downRingListener = downRingListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RingEntity item) {
        helper.setText(R.id.title,item.getTitle());
        Glide.with(getContext()).load(item.getImgurl()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.iv));
        helper.setVisible(R.id.setLayout,item.isSetVisiable());
        // The position is looked up once, at bind time, and both click handlers below use that
        // value.
        int pos= getItemPosition(item);
        helper.getView(R.id.itemLayout).setOnClickListener(v->{
            // The flag is kept on the entity, not the view, so it survives row recycling. It is
            // flipped before the redraw so that the rebind reads the new value.
            item.setSetVisiable(!item.isSetVisiable());
            if (null!=moreListener){
                moreListener.click(pos);
            }
            // Rebinds every visible row, and the rebind reapplies setLayout visibility from each
            // entity's flag.
            notifyDataSetChanged();
        });

        helper.getView(R.id.downRingtones).setOnClickListener(v->{
            if (null!=downRingListener){
                downRingListener.click(pos);
            }
        });

    }
}
