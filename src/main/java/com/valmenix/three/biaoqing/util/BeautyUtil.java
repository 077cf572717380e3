/*
 * Mirrors or rotates a bitmap by building a Matrix and drawing through Bitmap.createBitmap. That
 * call returns a new bitmap sized to the transformed bounds.
 */
package com.valmenix.three.biaoqing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BeautyUtil {
    /**
     * 水平/垂直镜像
     */
    public static Bitmap toHorVerMirror(Context context, Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.postScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 左右翻转、上下翻转后旋转 degrees 度
     */
    public static Bitmap toVMirrorRotate(Context context, Bitmap bitmap, boolean leftRightFlip, boolean upDownFlip, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postScale(leftRightFlip ? -1 : 1, upDownFlip ? -1 : 1);
        // postRotate after postScale flips first and then rotates, so a 200 by 100 picture turned
        // 90 degrees comes back 100 by 200.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
