package com.bytedance.labcv.bytedcertsdk.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.labcv.bytedcertsdk.common.error.ResultCode;
import com.bytedance.labcv.bytedcertsdk.callback.PermissionCallback;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.utils.BLog;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;
import com.bytedance.labcv.bytedcertsdk.utils.PermissionUtils;
import com.bytedance.labcv.bytedcertsdk.utils.UiUtils;

import java.util.HashMap;

/**
 * Invisible step that obtains the camera permission, then hands over to FaceLiveSDKActivity and
 * finishes itself.
 */
public class FaceLivePreActivity extends AppCompatActivity {
    public boolean needPermissionRetry = false;
    public boolean liveStarted = false;
    public boolean hasPermission;

    private void checkPermissionAndStartLive() {
        PermissionUtils.checkPermissionAndStartFaceLive(this, new PermissionCallback() {
            @Override
            public void allow() {
                BLog.i("BytedCert", "FaceLivePreActivity allow");
                reportPermissionResult(true);
                startFaceLive();
            }

            @Override
            public void deny() {
                BLog.w("BytedCert", "FaceLivePreActivity deny");
                // The activity finishes before the flow is ended with CAMERA_PERMISSION_DENIED, so
                // the manager sees onForceFinishActivity first.
                finish();
                reportPermissionResult(false);
                BDResponse response = new BDResponse(ResultCode.CAMERA_PERMISSION_DENIED);
                BytedFaceLiveManager.getInstance().onFaceLiveFinish(response);
            }
        });
    }

    public static void reportPermissionResult(boolean result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("camera_permit", result ? "1" : "0");
        params.put("detection_type", "motion");
        EventLogUtils.onEvent("face_detection_camera_permit", params);
    }

    @Override
    public void finish() {
        BLog.d("BytedCert", "FaceLivePreActivity finish");
        BytedFaceLiveManager manager = BytedFaceLiveManager.getInstance();
        if (!liveStarted) {
            manager.onForceFinishActivity();
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BLog.d("BytedCert", "FaceLivePreActivity onCreate" + Build.VERSION.SDK_INT);
        setContentView(new LinearLayout(this));
        // Read before any request, so it records whether the permission was already granted when
        // this screen opened.
        hasPermission = PermissionUtils.checkHasPermission(this, null);
        UiUtils.changeStatusBarColor("#ffffffff", FaceLivePreActivity.this);
        checkPermissionAndStartLive();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the check, so one set flag triggers exactly one renewed check.
        if (needPermissionRetry) {
            needPermissionRetry = false;
            checkPermissionAndStartLive();
        }
    }

    private void startFaceLive() {
        BLog.d("BytedCert", "FaceLivePreActivity startFaceLive");
        Intent intent = new Intent(this, FaceLiveSDKActivity.class);
        intent.putExtra("already_has_permission", hasPermission);
        // Copied after the flag, so a caller extra with the same key replaces it.
        intent.putExtras(getIntent());
        startActivity(intent);
        liveStarted = true;
        finish();
    }
}
