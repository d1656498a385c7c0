package com.bytedance.labcv.bytedcertsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.labcv.bytedcertsdk.callback.PermissionCallback;
import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;

/**
 * Runtime permission checks. An app that set a RequestPermissionsCallback on the manager asks the
 * user itself; otherwise the system dialog is shown and the answer comes back through the
 * activity's onRequestPermissionsResult.
 */
public final class PermissionUtils {
    public static final int REQUEST_CODE = 0x6365;
    private static PermissionCallback pendingCallback;

    private PermissionUtils() {
    }

    /** With null permissions the camera permission is checked. */
    public static boolean checkHasPermission(Activity activity, String[] permissions) {
        if (permissions == null) {
            permissions = new String[]{Manifest.permission.CAMERA};
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void checkPermissionAndStartFaceLive(Activity activity, PermissionCallback callback) {
        checkPermissionAndStart(activity, new String[]{Manifest.permission.CAMERA}, callback);
    }

    public static void checkPermissionAndStart(Activity activity, String[] permissions, final PermissionCallback callback) {
        if (checkHasPermission(activity, permissions)) {
            callback.allow();
            return;
        }
        SDKCallBack.RequestPermissionsCallback appRequest = BytedFaceLiveManager.getInstance().getRequestPermissionsCallback();
        if (appRequest != null) {
            appRequest.requestPermissions(activity, permissions, new SDKCallBack.RequestPermissionsResultCallback() {
                @Override
                public void allow() {
                    callback.allow();
                }

                @Override
                public void deny() {
                    callback.deny();
                }
            });
            return;
        }
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.allow();
        } else {
            callback.deny();
        }
    }
}
