/*
 * Holds app-wide static state for the photo and editing screens and builds the palettes and
 * sticker list that editors offer. Each getter returns a new mutable list, so a caller can change
 * its copy without affecting other callers. The two bitmap fields are shared across screens and
 * stay set until something assigns or clears them.
 */
package com.valmenix.three.biaoqing.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.valmenix.three.biaoqing.App;
import com.valmenix.three.biaoqing.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ThisUtils {
    /**
     * 拍照得到的图片
     */
    public static Bitmap currentPhoto;
    /**
     * 图片编辑历史，0 为原图
     */
    public static LinkedList<Bitmap> PICTURE_EDIT = new LinkedList<>();

    /**
     * 涂鸦颜色，-1 为白色
     */
    public static List<Integer> getColors() {
        // This palette has nine colours and starts with white; getTxtColor has eight, starts with
        // black and lacks #E91E63.
        return new ArrayList<>(Arrays.asList(Color.WHITE, Color.BLACK, Color.parseColor("#F44336"),
                Color.parseColor("#FF9800"), Color.parseColor("#FFEB3B"), Color.parseColor("#4CAF50"),
                Color.parseColor("#2196F3"), Color.parseColor("#9C27B0"), Color.parseColor("#E91E63")));
    }

    /**
     * 文字颜色
     */
    public static List<Integer> getTxtColor() {
        return new ArrayList<>(Arrays.asList(Color.BLACK, Color.WHITE, Color.parseColor("#F44336"),
                Color.parseColor("#FF9800"), Color.parseColor("#FFEB3B"), Color.parseColor("#4CAF50"),
                Color.parseColor("#2196F3"), Color.parseColor("#9C27B0")));
    }

    /**
     * 贴纸
     */
    public static List<Integer> getSticker() {
        return new ArrayList<>(Arrays.asList(R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
                R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6));
    }

    public static String getStringFromAssets(String path) {
        // Uses the application context held by App, so App must already be set up before this is
        // called.
        return AssetsUtils.getText(App.getContext(), path);
    }
}
