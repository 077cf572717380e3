/*
 * Immutable holder for one watermark entry. All three values are fixed at construction and only
 * read back through getters, with no checks on null strings.
 */
package com.valmenix.three.biaoqing.entity;

/**
 * 水印项：是否开启、标题、描述
 */
public class WatermarkModel {
    private final boolean open;
    private final String title;
    private final String des;

    public WatermarkModel(boolean open, String title, String des) {
        this.open = open;
        this.title = title;
        this.des = des;
    }

    public boolean isOpen() {
        return open;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
