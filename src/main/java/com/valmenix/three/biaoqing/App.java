/*
 * Application subclass that stores itself in a static field when onCreate runs, starts the
 * libraries the app relies on, and builds the directory paths other code writes to. getContext and
 * getInstance both return that field, so both give null if called before onCreate. Each path
 * helper starts from getCachePath or from a shared public media directory, appends a subfolder,
 * asks FileUtils.createFolder to make it, and returns the path.
 */
package com.valmenix.three.biaoqing;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.valmenix.three.biaoqing.ad.AdConfig;
import com.valmenix.three.biaoqing.util.FileUtils;
import com.valmenix.three.biaoqing.util.RxHttpManager;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;
import com.zero.magicshow.common.utils.MagicParams;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup in onCreate; until this line runs the static getters
        // return null.
        context = this;
        XXPermissions.setScopedStorage(true);

        QMUISwipeBackActivityManager.init(this);//侧滑
        RxHttpManager.init(this);

        // 初始化框架
        LitePal.initialize(this);
        MagicParams.context = this;
        //ad
        UMConfigure.preInit(this, AdConfig.UmengId,getString(R.string.channel));
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes placed in secondary dex files
        // can be loaded.
        MultiDex.install(this);
    }

    public String getCachePath() {
        File cacheDir = getExternalCacheDir();
        // The external cache can be null or missing, so the internal cache from getCacheDir is the
        // fallback.
        if (cacheDir != null && cacheDir.exists()) {
            return cacheDir.getAbsolutePath();

        } else {
            return getCacheDir().getAbsolutePath();
        }

    }

    public String getCacheTempPath() {
        String path = getCachePath() + "/temp";
        FileUtils.createFolder(path);
        return path;
    }

    public String getDatabasePath() {
        String path = getCachePath() + "/databases";
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getImgPath(){
        // With an app_name of Foo this gives <Pictures>/Foo; createFolder's result is only
        // printed, so the path is returned whether or not the folder was made.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()  + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getVideoPath(){
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()  + "/"+ getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getAudioPath(){
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath()  + "/"+ getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getDownloadPath(){
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()  + "/"+ getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public static App getInstance() {
        return context;
    }
}
