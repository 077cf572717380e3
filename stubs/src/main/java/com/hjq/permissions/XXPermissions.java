// Stand-in for the XXPermissions library (com.hjq.permissions), not served by any registry:
// checks grants with the platform and asks it for the missing ones (runtime request, or the
// all-files access settings screen on API 30+) through a headless fragment.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    public static final int REQUEST_CODE = 1025;

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    /** The app declares it works with scoped storage; the checks below do not depend on it. */
    public static void setScopedStorage(boolean scopedStorage) {
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (!mPermissions.contains(p)) mPermissions.add(p);
        }
        return this;
    }

    /**
     * The manifest is not checked here, whereas the library, in debug builds, throws when a
     * requested permission is not declared in the manifest.
     */
    public void request(OnPermissionCallback callback) {
        if (isGranted(mContext, mPermissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = mPermissions;
        fragment.callback = callback;
        ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        activity.startActivityForResult(settingsIntent(activity, Arrays.asList(permissions)), REQUEST_CODE);
    }

    private static boolean needsSettings(List<String> permissions) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static Intent settingsIntent(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        return new Intent(needsSettings(permissions) ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    /** Asks the platform once, hands the outcome to the callback and removes itself. */
    public static final class PermissionFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> mRuntime = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> done());
        private final ActivityResultLauncher<Intent> mSettings = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> done());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (needsSettings(permissions)) {
                mSettings.launch(settingsIntent(requireContext(), permissions));
            } else {
                List<String> ask = new ArrayList<>();
                for (String p : permissions) {
                    if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                        ask.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        ask.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        ask.add(p);
                    }
                }
                mRuntime.launch(ask.toArray(new String[0]));
            }
        }

        private void done() {
            FragmentActivity activity = requireActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : permissions) {
                if (isGranted(activity, p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    never |= !Permission.MANAGE_EXTERNAL_STORAGE.equals(p)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) callback.onGranted(granted, false);
            callback.onDenied(denied, never);
        }
    }
}
