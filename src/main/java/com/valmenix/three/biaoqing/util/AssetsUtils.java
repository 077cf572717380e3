/*
 * Static helpers that read files from the app's assets: decode an image, copy a file into the
 * app's image folder or to any path, read the lines of a file, or read it as one string. Each
 * helper catches its exception and prints it, so callers get null, an empty or partial list, "" or
 * an incomplete copy instead of an error.
 */
package com.valmenix.three.biaoqing.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valmenix.three.biaoqing.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.text.Charsets;

public class AssetsUtils {
    /**
     * Returns null if the asset can't be opened or decoded.
     */
    public static Bitmap getImage(Context context, String imageName) {
        Bitmap image = null;
        try {
            AssetManager am = context.getResources().getAssets();
            InputStream is = am.open(imageName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }
    public static void saveAssetsImg2Local(String assetsPath, String savePath) {
        AssetManager am = App.getContext().getAssets();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = am.open(assetsPath);
            // The copy goes under App's image path; an existing file there is deleted first and
            // the result of delete is printed.
            File file = new File(App.getContext().getImgPath() + "/" + savePath);
            if (file.exists()) {
                System.out.println(file.delete());
            }
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取
                // buffer字节
                fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
            }
            // Runs only after the whole copy succeeded, so the system media index is told about a
            // complete file; an IOException skips it.
            MediaUtils.refreshSystemMedia(App.getContext(),file.getAbsolutePath());
        }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input close.
            if (fos != null) {
                try {
                    fos.close();// 关闭输出流
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();// 关闭输入流
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public static void copyFile(Context context, String assetFileName, String targetPath) {
        // try-with-resources closes both streams even on failure; if the parent folder of
        // targetPath doesn't exist, FileOutputStream throws and nothing is copied.
        try (InputStream is = context.getAssets().open(assetFileName);
             FileOutputStream fos = new FileOutputStream(new File(targetPath))) {
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each line becomes one element without its line ending; if reading fails partway, the lines
     * read so far are returned.
     */
    public static ArrayList<String> getArrayText(Context context, String assetFileName) {
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            AssetManager am = context.getResources().getAssets();
            InputStream is = am.open(assetFileName);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String str = "";

            while ((str = br.readLine()) != null) {
                arrayList.add(str);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }
    public static String getText(Context context, String assetFileName) {
        String text = "";

        try {
            AssetManager am = context.getResources().getAssets();
            InputStream is = am.open(assetFileName);
            // The buffer is sized from available() and filled by one read; the printed number is
            // how many bytes that read returned.
            int size = is.available();
            byte[] bytes = new byte[size];
            System.out.println(is.read(bytes));
            is.close();

            // Bytes are decoded as UTF-8; if any step throws, the method returns "".
            text = new String(bytes, Charsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }
}
