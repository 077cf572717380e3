/*
 * Carries a picker request as a Parcelable extra. HomeFragment asks for one picture with (1, 1, 1)
 * and for the puzzle's two to nine with (1, 2, 9).
 */
package com.valmenix.three.biaoqing.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 媒体选择参数：type 1 图片，2 视频，其他为音频；min/max 为可选数量
 */
public class PickerMediaParameter implements Parcelable {
    /**
     * The defaults mean one picture, the same as the no-argument constructor. The fields stay
     * public and mutable.
     */
    public int type = 1;
    public int min = 1;
    public int max = 1;

    public PickerMediaParameter() {
    }

    public PickerMediaParameter(int type, int min, int max) {
        this.type = type;
        this.min = min;
        this.max = max;
    }

    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        min = in.readInt();
        max = in.readInt();
    }

    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as type, min, max: the order in which the Parcel constructor reads them back.
        dest.writeInt(type);
        dest.writeInt(min);
        dest.writeInt(max);
    }
}
