/*
 * Asks for runtime permissions through XXPermissions and calls back once, when every requested
 * permission has been granted.
 */
package com.valmenix.three.biaoqing.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {
    /**
     * 申请权限，全部授予后回调 havePermission
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // all is false when only some were granted, and the listener is then not called.
                if (all) {
                    listener.havePermission();
                }
            }
        });
    }

    public interface HavePermissionListener {
        void havePermission();
    }
}
