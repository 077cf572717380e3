package com.valmenix.three.biaoqing.entity;

import java.util.ArrayList;
import java.util.List;

public class CardModel {
    /**
     * 推荐头像 banner，图片随应用打包在 assets/banner
     */
    public static List<String> getRecommend() {
        List<String> list = new ArrayList<>();
        list.add("file:///android_asset/banner/banner1.png");
        list.add("file:///android_asset/banner/banner2.png");
        list.add("file:///android_asset/banner/banner3.png");
        return list;
    }
}
