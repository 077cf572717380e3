/*
 * Sets RxHttp's base address from the base_url string resource; init has to run before any request
 * relies on it.
 */
package com.valmenix.three.biaoqing.util;

import android.app.Application;

import com.valmenix.three.biaoqing.R;

import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {
    /**
     * 接口根地址取自 base_url
     */
    public static void init(Application app) {
        RxHttp.init(app.getString(R.string.base_url));
    }
}
