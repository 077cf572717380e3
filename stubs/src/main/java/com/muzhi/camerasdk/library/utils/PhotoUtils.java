// Stand-in for CameraSDK's PhotoUtils (com.muzhi.camerasdk.library.utils), not served by any
// registry: decodes a picture file sampled down to fit the screen.
package com.muzhi.camerasdk.library.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public final class PhotoUtils {

    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int sample = 1;
        while (options.outWidth / sample > metrics.widthPixels
                || options.outHeight / sample > metrics.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
