/*
 * Queries the shared media store for pictures, videos or audio on a background thread and delivers
 * a list of MediaModel entries, newest first, to a callback on the main thread. The three public
 * loaders differ only in the content URI and flag they pass to load. The flag picks the columns
 * read and is stored in each entry, and non-picture entries carry a duration formatted by
 * formatDuration.
 */
package com.valmenix.three.biaoqing.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.valmenix.three.biaoqing.entity.MediaModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 读取系统媒体库
 */
public class MediaUtils {
    /**
     * These type codes are stored in each MediaModel; pictures are the only kind read without a
     * duration column.
     */
    private static final int FLAG_PICTURE = 0;
    private static final int FLAG_AUDIO = 1;
    private static final int FLAG_VIDEO = 2;

    public static void loadPictures(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FLAG_PICTURE, callback);
    }

    public static void loadVideos(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, FLAG_VIDEO, callback);
    }

    public static void loadAudios(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, FLAG_AUDIO, callback);
    }

    /**
     * 子线程查询，按添加时间倒序，主线程回调
     */
    private static void load(Context context, Uri uri, int flag, LoadMediaCallback callback) {
        // The worker thread keeps only the application context, not the caller's, and the handler
        // posts the finished list back to the UI thread.
        Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<MediaModel> data = new ArrayList<>();
            String[] projection = flag == FLAG_PICTURE
                    ? new String[]{MediaStore.MediaColumns.DATA}
                    : new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION};
            Cursor cursor = appContext.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            // A null cursor still reaches the callback, with an empty list.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String duration = flag == FLAG_PICTURE ? "" : formatDuration(cursor.getLong(1));
                    data.add(new MediaModel(cursor.getString(0), flag, duration));
                }
                cursor.close();
            }
            handler.post(() -> callback.callback(data));
        }).start();
    }

    /**
     * 毫秒转 mm:ss
     */
    private static String formatDuration(long millis) {
        // Whole seconds are used and minutes are not wrapped into hours: 125000 ms gives 02:05 and
        // 3725000 ms gives 62:05.
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> data);
    }
}
