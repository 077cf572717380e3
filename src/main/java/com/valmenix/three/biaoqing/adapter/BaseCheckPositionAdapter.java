/*
 * Keeps one item in a BaseQuickAdapter list marked as checked, tracked by its adapter position and
 * starting at 0. Subclasses read baseCheckPosition while binding a row. updateCheckPosition moves
 * the mark and rebinds only the old and new rows.
 */
package com.valmenix.three.biaoqing.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int baseCheckPosition = 0;

    public BaseCheckPositionAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false and notifies nothing if the position is unchanged. Otherwise both rows rebind;
     * moving from 0 to 3 redraws rows 0 and 3. The new value is not checked against the item
     * count.
     */
    public boolean updateCheckPosition(int newCheckPosition) {
        int oldCheckPosition = baseCheckPosition;
        if (oldCheckPosition == newCheckPosition) {
            return false;
        }

        baseCheckPosition = newCheckPosition;
        notifyItemChanged(oldCheckPosition);
        notifyItemChanged(baseCheckPosition);
        return true;
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }
}
