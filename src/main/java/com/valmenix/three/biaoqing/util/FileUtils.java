/*
 * Small file helpers: making a directory chain, and sharing one image through the app's
 * FileProvider.
 */
package com.valmenix.three.biaoqing.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {
    /**
     * 创建文件夹（含父目录）；已存在或创建成功返回 true
     */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        // exists is checked first because mkdirs returns false for a folder that is already there.
        return folder.exists() || folder.mkdirs();
    }

    /**
     * 分享图片文件
     */
    public static void shareFile(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, "com.valmenix.three.biaoqing.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI, whose authority must match
        // the provider declared for the app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
