/*
 * Writes bitmaps as JPEG files into the app's image folder, asks the media scanner to index them,
 * makes unique file names and reads a picture's dimensions without loading its pixels.
 * saveBitmapJPG takes its name from getPngName and passes the finished path to refreshSystemAlbum.
 */
package com.valmenix.three.biaoqing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import com.valmenix.three.biaoqing.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageUtils {
    /**
     * This per-process counter is appended to each name so two names made in the same millisecond
     * still differ, e.g. IMG_<millis>_1.jpg then IMG_<millis>_2.jpg.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    /**
     * 保存为 JPG 到应用图片目录并通知相册，返回文件路径
     */
    public static String saveBitmapJPG(Context context, Bitmap bitmap) {
        File file = new File(App.getInstance().getImgPath(), getPngName());
        // On an IOException the trace is printed and the path is still scanned and returned, so
        // callers get a path either way.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        refreshSystemAlbum(context, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /**
     * 新的图片文件名
     */
    public static String getPngName() {
        return "IMG_" + System.currentTimeMillis() + "_" + COUNT.incrementAndGet() + ".jpg";
    }

    public static void refreshSystemAlbum(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * 读取图片宽高 {width, height}
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated; outWidth and outHeight then
        // hold the size, or -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
