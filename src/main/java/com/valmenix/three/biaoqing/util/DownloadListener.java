/*
 * Reports how a download ended: success passes a path string, and fail passes nothing.
 */
package com.valmenix.three.biaoqing.util;

public interface DownloadListener {
    void success(String path);
    void fail();

}
