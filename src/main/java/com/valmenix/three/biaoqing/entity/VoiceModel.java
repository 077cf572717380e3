/*
 * Holds an image reference and a title; getData returns a new list with exactly one entry, both
 * fields empty strings.
 */
package com.valmenix.three.biaoqing.entity;

import java.util.ArrayList;
import java.util.List;

public class VoiceModel {

    public String title;
    public String img;


    public VoiceModel(String img, String title) {
        this.title = title;
        this.img = img;
    }

    public static List<VoiceModel> getData() {
        List<VoiceModel> datas = new ArrayList<>();
        datas.add(new VoiceModel("", ""));

        return datas;
    }

}
