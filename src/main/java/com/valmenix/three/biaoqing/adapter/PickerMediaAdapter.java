/*
 * Media picker where tapping a row toggles it in checkModels, up to maxCheckSize selected items.
 * Rows with flag 1 show a fixed icon, other rows load their path with Glide, and rows with a
 * non-zero flag also show a duration text. The adapter handles its own item clicks and rebinds
 * only the rows it changes. convert then redraws every check box from checkModels. Matching uses
 * contains and remove, so selection depends on MediaModel equality.
 */
package com.valmenix.three.biaoqing.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * Selected models in the order they were tapped. In single-pick mode, the entry at index 0 is
     * the one that gets replaced.
     */
    private final ArrayList<MediaModel> checkModels = new ArrayList<>();
    private final int maxCheckSize;
    private Listener mListener;

    public PickerMediaAdapter(List<MediaModel> data, int maxCheckSize) {
        super(R.layout.item_picker_media, data);
        // Registers itself as the click listener, so taps reach onItemClick.
        setOnItemClickListener(this);
        this.maxCheckSize = maxCheckSize;
    }

    public PickerMediaAdapter(List<MediaModel> data, int maxCheckSize, ArrayList<MediaModel> checkModels) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener(this);
        this.maxCheckSize = maxCheckSize;
        this.checkModels.clear();
        // Copies the given selection into its own list, so later changes to the caller's list are
        // not seen here.
        this.checkModels.addAll(checkModels);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MediaModel mediaModel) {
        QMUIRadiusImageView2 qiv = baseViewHolder.getView(R.id.qiv2_item);
        if (mediaModel.getFlag() == 1) {
            qiv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            qiv.setImageResource(R.drawable.icon_audio);
        } else {
            qiv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(mediaModel.getPath()).into(qiv);
        }

        CheckBox checkBox = baseViewHolder.getView(R.id.cb_item);
        checkBox.clearFocus();
        // The check state comes only from checkModels, so a recycled row never keeps the previous
        // item's tick.
        checkBox.setChecked(checkModels.contains(mediaModel));

        TextView textView = baseViewHolder.getView(R.id.tv_item);
        if (mediaModel.getFlag() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mediaModel.getDuration());
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaModel mediaModel = getItem(position);
        if (checkModels.contains(mediaModel)) {
            checkModels.remove(mediaModel);
            notifyItemChanged(position);
        } else {
            // Single-pick mode swaps instead of refusing. With maxCheckSize 1 and item A checked,
            // tapping B clears A, rebinds A's row, adds B and rebinds B's row.
            if (maxCheckSize == 1 && checkModels.size() == maxCheckSize) {
                int mediaModelPosition = getItemPosition(checkModels.get(0));
                checkModels.clear();
                notifyItemChanged(mediaModelPosition);
                checkModels.add(mediaModel);
                notifyItemChanged(position);
            } else if (checkModels.size() == maxCheckSize) {
                if (mListener != null) {
                    mListener.maxPickerPrompt();
                }
            } else {
                checkModels.add(mediaModel);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Returns the live list, not a copy. Changes made through it show on rows only when those rows
     * are next rebound.
     */
    public ArrayList<MediaModel> getCheckModels() {
        return checkModels;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void maxPickerPrompt();
    }
}
