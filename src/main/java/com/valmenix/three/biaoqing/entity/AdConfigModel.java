/*
 * Holds the ad configuration response as parsed by Gson, which fills the private fields directly
 * from matching JSON keys. The getters only read them back.
 */
package com.valmenix.three.biaoqing.entity;

import java.util.Map;

/**
 * 广告配置接口返回，由 Gson 解析
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
