/*
 * Immutable picked-media record that can be sent as a Parcelable or serialized. HomeFragment reads
 * a list of these from the picker result to collect the paths.
 */
package com.valmenix.three.biaoqing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 本地媒体：flag 0 图片，1 音频，2 视频；路径相同即为同一媒体
 */
public class MediaModel implements Parcelable, Serializable {
    private final String path;
    private final int flag;
    /**
     * 时长文字 mm:ss，图片为空
     */
    private final String duration;

    public MediaModel(String path, int flag, String duration) {
        this.path = path;
        this.flag = flag;
        this.duration = duration;
    }

    protected MediaModel(Parcel in) {
        path = in.readString();
        flag = in.readInt();
        duration = in.readString();
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    public String getPath() {
        return path;
    }

    public int getFlag() {
        return flag;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaModel)) return false;
        // flag and duration are ignored, so an image and a video entry with one path compare
        // equal. Null paths equal each other.
        String other = ((MediaModel) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes the path alone to stay consistent with equals; a null path hashes to 0.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order path, flag, duration must match the reads in the Parcel constructor, or
        // fields come back shifted.
        dest.writeString(path);
        dest.writeInt(flag);
        dest.writeString(duration);
    }
}
