/*
 * Runs one face liveness session on screen and reports its single outcome to BytedFaceLiveManager.
 * onCreate checks that live info, a camera and full-window mode are present, optionally prepares
 * voice prompt resources, then calls initCameraView, which runs startLive to configure the
 * CameraController and start detection and the countdown, then startCamera to open the camera,
 * pick a size and queue the preview on the GL thread. A finished detection enters onComplete,
 * which posts the verification request; a failure enters onLiveFailed, which offers a retry
 * dialog. Each exit path hands a BDResponse to onFaceLiveFinish and then calls finish. The flags
 * liveActive, cameraReady and resultDialogShowing link the lifecycle: onPause releases the camera
 * and clears them, and onRestart rebuilds the session from them.
 */
package com.bytedance.labcv.bytedcertsdk.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.labcv.bytedcertsdk.R;
import com.bytedance.labcv.bytedcertsdk.request.BDRequest;
import com.bytedance.labcv.bytedcertsdk.request.RequestFactory;
import com.bytedance.labcv.bytedcertsdk.common.error.ResultCode;
import com.bytedance.labcv.bytedcertsdk.core.camera.CameraWrapper;
import com.bytedance.labcv.bytedcertsdk.core.render.CameraController;
import com.bytedance.labcv.bytedcertsdk.core.render.CameraFrameHandler;
import com.bytedance.labcv.bytedcertsdk.core.render.CameraPauseTask;
import com.bytedance.labcv.bytedcertsdk.core.render.CameraPreviewTask;
import com.bytedance.labcv.bytedcertsdk.core.render.CameraResumeTask;
import com.bytedance.labcv.bytedcertsdk.liveness.action.LivenessControllerBase;
import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.callback.DoneCallback;
import com.bytedance.labcv.bytedcertsdk.config.ThemeConfig;
import com.bytedance.labcv.bytedcertsdk.cvlibrary.FaceVerify;
import com.bytedance.labcv.bytedcertsdk.cvlibrary.StillLiveness;
import com.bytedance.labcv.bytedcertsdk.listener.MessageListener;
import com.bytedance.labcv.bytedcertsdk.speech.VoiceMessageListener;
import com.bytedance.labcv.bytedcertsdk.dialog.LoadingDialog;
import com.bytedance.labcv.bytedcertsdk.dialog.ResultDialog;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.manager.CertParams;
import com.bytedance.labcv.bytedcertsdk.manager.MainThreadCallback;
import com.bytedance.labcv.bytedcertsdk.manager.CertRequestManager;
import com.bytedance.labcv.bytedcertsdk.manager.CertSrcVerifyCallback;
import com.bytedance.labcv.bytedcertsdk.manager.VoiceResourceManager;
import com.bytedance.labcv.bytedcertsdk.model.LiveInfo;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.utils.Accelerometer;
import com.bytedance.labcv.bytedcertsdk.utils.BLog;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;
import com.bytedance.labcv.bytedcertsdk.utils.UiUtils;
import com.bytedance.labcv.bytedcertsdk.view.CountDownButton;
import com.bytedance.labcv.bytedcertsdk.view.LivenessView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Acts as the view for the liveness controller through the LivenessView, DoneCallback and
 * ResultDialog callbacks: countdown updates, failure reports and completion all arrive here.
 */
public class FaceLiveSDKActivity extends AppCompatActivity implements DoneCallback, ResultDialog, LivenessView {

    private final String className = FaceLiveSDKActivity.class.getSimpleName();
    private Accelerometer accelerometer = null;
    private CameraController cameraController = null;
    /**
     * Read once, when the activity is constructed, from the manager singleton; it supplies the
     * status bar, background and back-icon styling used in onCreate.
     */
    private ThemeConfig themeConfig = BytedFaceLiveManager.getInstance().getThemeConfig();

    private FaceVerify faceVerify = null;
    private StillLiveness stillLiveness = null;
    /**
     * Collects stage markers as comma-terminated entries; onComplete appends "live_detection,"
     * when detection finishes.
     */
    private StringBuilder actionTrail = new StringBuilder();
    /**
     * Gates onLiveFailed. startLive sets it true only after detection starts, and onPause clears
     * it, so failure reports from a paused session are ignored.
     */
    boolean liveActive = false;
    private AlertDialog exitDialog = null;
    private AlertDialog resultDialog = null;

    /**
     * Model file name prefixes exposed as public constants; nothing in this class reads them.
     */
    public static final String[] modelFiles = new String[]{
            "tt_face_v", "tt_faceverify_v", "tt_stillliveness_v"
    };

    public static final String[] reflectionModelFiles = new String[]{
            "tt_reflection_v"
    };

    /**
     * Back-icon handler; it is attached in onCreate only after initExitDialog has built
     * exitDialog, so the dialog is never null here.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Showing only when hidden keeps repeated taps from stacking a second show call on the
            // same dialog.
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            }
        }
    };

    /**
     * Builds the non-cancelable exit confirmation, so the dialog closes only through its two
     * buttons. The positive button carries the cancel text and keeps the session running; the
     * negative button carries the quit text and ends the session as a user cancel.
     */
    private void initExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.byted_alert_dialog);
        builder.setTitle(R.string.byted_exit_dialog_title);
        builder.setMessage(R.string.byted_exit_dialog_message);
        builder.setCancelable(false);
        String btnText1 = getResources().getString(R.string.byted_exit_dialog_quit);
        String btnText2 = getResources().getString(R.string.byted_exit_dialog_cancel);
        builder.setPositiveButton(btnText2, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                EventLogUtils.onCommonEvent("client_live_exit_dialog_positive");
            }
        });
        // Quitting dismisses the dialog before finishWithResult, so the dialog window is gone
        // before the activity finishes.
        builder.setNegativeButton(btnText1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishWithResult(ResultCode.USER_CANCEL);

                EventLogUtils.onCommonEvent("client_live_exit_dialog_negative");
            }
        });
        exitDialog = builder.create();

    }

    /**
     * Back presses show the same confirmation as the back icon instead of closing the activity at
     * once.
     */
    @Override
    public void onBackPressed() {
        // Lazy creation is needed because the restored-state path in onCreate returns before
        // initExitDialog runs.
        if (exitDialog == null) {
            initExitDialog();
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * True once startCamera has run, or when onCreate is handling restored state. onPause clears
     * it, and onRestart rebuilds the camera only while it is false.
     */
    private boolean cameraReady = false;
    private FrameLayout previewLayout;
    private CountDownButton countDownButton;
    private FrameLayout barLayout;
    private RelativeLayout faceBgLayout;
    private ImageView faceBgImage;
    private GLSurfaceView glSurfaceView;
    private BytedFaceLiveManager liveManager;
    private ImageView backImage;
    private Resources resources;
    /**
     * Camera layout changes are posted to the UI thread, so requestLayout on the preview container
     * always runs there, whatever thread the controller calls from.
     */
    private CameraController.LayoutListener layoutListener = new CameraController.LayoutListener() {

        @Override
        public void onLayoutChanged() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    previewLayout.requestLayout();
                }
            });
        }
    };

    // 加载语音资源弹窗
    private LoadingDialog loadingDialog = null;
    private LiveInfo liveInfo;
    /**
     * Handler bound to the main looper; onComplete uses it to show and dismiss the loading dialog
     * from the request callback thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets the countdown total to 100; the actual timing comes from setCountdownProgress and
     * startLive.
     */
    @Override
    public void startCountdown() {
        countDownButton.setTotalTime(100);
    }

    /**
     * Restarts the countdown button's timer only when the progress value changes. Duration and
     * remaining time both take the new value, any running timer is cancelled, and a fresh
     * CountDownTask is scheduled with no delay and a 10 ms period. For example, a progress of 3000
     * after a value of 2000 resets both fields to 3000 and restarts ticking, while a second call
     * with 3000 does nothing.
     */
    @Override
    public void setCountdownProgress(int progress) {
        CountDownButton button = countDownButton;
        if (button.duration != progress) {
            button.duration = progress;
            button.remaining = progress;
            // The old timer must be cancelled before it is replaced; otherwise two tasks would
            // tick down the same remaining value.
            Timer timer = button.timer;
            if (timer != null) {
                timer.cancel();
                button.timer = null;
            }
            button.timer = new Timer();
            button.timer.schedule(new CountDownButton.CountDownTask(button), 0L, 10L);
            // postInvalidate is used rather than invalidate so the redraw request can be made from
            // a non-UI thread.
            button.postInvalidate();
        }
    }

    /**
     * True while the retry dialog is on screen; startLive checks it so it does not restart the
     * countdown behind the dialog.
     */
    private boolean resultDialogShowing;

    /**
     * Before offering a retry, this stores the current live info on the manager and requests cert
     * auth. A successful response shows the retry dialog; an unsuccessful one is passed straight
     * to onFaceLiveFinish and the activity finishes.
     */
    @Override
    public void onLiveFailed(final String title, final String message, final int resultCode) {
        // Failures that arrive after onPause, or before startLive finished, are dropped.
        if (!liveActive) {
            return;
        }
        liveManager.setLiveInfo(liveInfo);
        CertRequestManager.getInstance().requestCertAuth(new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(BDResponse response) {
                if (response.success) {
                    showResultDialog(title, message, resultCode);
                } else {
                    getLiveManager().onFaceLiveFinish(response);
                    FaceLiveSDKActivity.this.finish();
                }
            }
        });
    }

    /**
     * Stops the countdown first so the timer does not keep running under the dialog, then builds
     * the dialog on the UI thread, because this is reached from a request callback.
     */
    private void showResultDialog(final String title, final String message, final int resultCode) {
        countDownButton.stopCountDown();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Closes the exit confirmation so the two dialogs are never shown together.
                    if (exitDialog.isShowing()) {
                        exitDialog.dismiss();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(FaceLiveSDKActivity.this, R.style.byted_alert_dialog);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setCancelable(false);
                    String btnText1 = resources.getString(R.string.byted_face_live_try_more);
                    String btnText2 = resources.getString(R.string.byted_face_live_out);

                    // Retry clears the showing flag and calls restartLive, which re-applies live
                    // info and restarts the countdown and detection on the existing camera.
                    builder.setPositiveButton(btnText1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            EventLogUtils.onCommonEvent("client_live_exit_dialog_positive");
                            resultDialogShowing = false;

                            restartLive();
                            dialog.dismiss();

                        }
                    });
                    builder.setNegativeButton(btnText2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EventLogUtils.onCommonEvent("client_live_exit_dialog_negative");
                            resultDialogShowing = false;

                            // Quitting reports code -1006 with the message text, or with the title
                            // when resultCode is 2. For example, a call with resultCode 2 reports
                            // the title as the result message, and resultCode 5 reports the
                            // message.
                            Pair<Integer, String> o = new Pair<>(-1006, message);
                            if (resultCode == 2) {
                                o = new Pair<>(-1006, title);
                            }
                            finishWithResult(o);
                        }
                    });
                    // Stored in a field so onPause can dismiss it when the activity leaves the
                    // screen.
                    resultDialog = builder.create();
                    resultDialog.show();

                    EventLogUtils.onFaceLiveResultDialogShowEvent(message, resultCode);
                    // Set only after show succeeds, so a failure inside the try leaves startLive
                    // free to restart the countdown.
                    resultDialogShowing = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Single exit for pair-based results: the pair becomes a BDResponse, the manager receives it,
     * then the activity finishes through the overridden finish.
     */
    private void finishWithResult(Pair<Integer, String> resultPair) {
        BDResponse response = buildResponse(resultPair);
        getLiveManager().onFaceLiveFinish(response);
        FaceLiveSDKActivity.this.finish();
    }

    /**
     * ResultCode constants are Pair<Integer, String> values, and each one is wrapped here into the
     * response the manager receives.
     */
    private static BDResponse buildResponse(Pair<Integer, String> resultPair) {
        return new BDResponse(resultPair);
    }

    /**
     * Called when detection completes: shows a loading dialog, encodes the collected SDK data and
     * posts it as a JSON verification request. The callback chain delivers the server response to
     * the manager and finishes the activity.
     */
    @Override
    public void onComplete() {
        actionTrail.append("live_detection,");
        // Read from the CertParams holder singleton; the same value is later handed to getSdkData
        // to build the detection result.
        String sdkData = CertParams.CertParamsHolder.getInstance().sdkData;
        // Without SDK data no verification request is sent. The error is delivered on the main
        // thread and the activity finishes at once.
        if (TextUtils.isEmpty(sdkData)) {
            BytedFaceLiveManager.getInstance().executeInMainThread(new Runnable() {
                @Override
                public void run() {
                    getLiveManager().onFaceLiveFinish(buildResponse(ResultCode.MISSING_APP_ID));
                }
            });
            finish();
            return;
        }
        // Shown through mainHandler because this callback is not guaranteed to run on the UI
        // thread; exceptions from showing are printed and swallowed.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getLoadingDialog() != null) {
                        getLoadingDialog().show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        int errorCode = 0;
        // Request completion handler: it posts the loading dialog's dismissal to the main thread,
        // then passes the response to the manager and finishes.
        SDKCallBack.CommonRequestCallback callback = new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(BDResponse bdResponse) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getLoadingDialog() != null) {
                            getLoadingDialog().dismiss();
                        }
                    }
                });

                if (errorCode != 0) {
                    String tip = getCameraController().livenessController.getFailureMessage(errorCode);
                    onLiveFailed(getString(R.string.byted_detect_failure), tip, errorCode);

                    return;
                }
                getLiveManager().onFaceLiveFinish(bdResponse);
                FaceLiveSDKActivity.this.finish();
            }
        };

        // getSdkData combines the stored live info with the SDK data string; the result is then
        // UTF-8 encoded and Base64 encoded with NO_WRAP, so the JSON value has no line breaks. If
        // the encoding call throws, the unencoded string is sent.
        String detectResult = BytedFaceLiveManager.getInstance().getLiveInfo().getSdkData(CertParams.CertParamsHolder.getInstance().sdkData);
        try {
            detectResult = Base64.encodeToString(detectResult.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        CertRequestManager requestManager = CertRequestManager.getInstance();
        // The start time goes to CertSrcVerifyCallback together with the request manager.
        long startTime = System.currentTimeMillis();
        BLog.i("BytedCert", "doCertSrcVerify");
        EventLogUtils.onCertRequestStartEvent("cert_src_verify");
        // MainThreadCallback wraps the handler above, and CertSrcVerifyCallback wraps that
        // wrapper, so the response passes through both before reaching onRequestFinish.
        MainThreadCallback verifyCallback = new MainThreadCallback(requestManager, callback);
        HashMap<String, Object> params = new HashMap<>();
        params.put("byted_token", BytedFaceLiveManager.getInstance().getCertInfo().bytedToken);
        params.put("sdk_data", detectResult);
        // The request key depends on the manager's refSource flag: cert_src_verify when it is set,
        // cert_no_src_verify otherwise.
        if (requestManager.refSource) {
            params.put("req_key", "cert_src_verify");
        } else {
            params.put("req_key", "cert_no_src_verify");
        }
        String body = new JSONObject(params).toString();
        // The body is built once and passed both to the request factory and to postJsonBody, so
        // both use identical bytes.
        BDRequest request = RequestFactory.Holder.getInstance()
                .buildJsonRequest("POST", "CertVerify", "2022-08-31", body);
        CertRequestManager.getInstance()
                .postJsonBody(new CertSrcVerifyCallback(requestManager, startTime, verifyCallback), request.getUrl(), request.headers, body);

    }

    private BytedFaceLiveManager getLiveManager() {
        return liveManager;
    }

    /**
     * Opens and configures the camera on first use, then queues the preview start on the GL
     * thread. startLive must run first, because this method dereferences the cameraController that
     * startLive creates.
     */
    private void startCamera() {
        if (countDownButton != null) {
            countDownButton.setVisibility(View.VISIBLE);
        }
        CameraController cameraController = this.cameraController;
        // Start mode 1 selects the CameraPreviewTask branch below; a fresh CameraFrameHandler is
        // installed for each start.
        cameraController.startMode = 1;
        cameraController.frameHandler = new CameraFrameHandler();
        // The GL surface is resumed and the paused flag cleared before the preview starts; onPause
        // does the reverse.
        cameraController.glSurfaceView.onResume();
        cameraController.paused = false;
        cameraController.camera.stopPreview();
        // The camera is opened and sizes are chosen only while no camera object exists; after
        // onPause releases it, this block runs again.
        if (cameraController.camera.camera == null) {
            // On a device with one camera, id 0 is the only valid id.
            if (Camera.getNumberOfCameras() == 1) {
                cameraController.cameraId = 0;
            }

            cameraController.camera.open(cameraController.cameraId, cameraController.fitScreenRatio);

            // Candidate preview sizes come from the two listed strings, filtered by the wrapper
            // against what the camera supports; 640x480 is preferred when available.
            cameraController.previewSizes = cameraController.camera.getSupportedSizes(new String[]{"1280x720", "640x480"});
            if (cameraController.previewSizes.contains("640x480")) {
                cameraController.previewSizeIndex = cameraController.previewSizes.indexOf("640x480");
            }


            // Video sessions switch the preference to 1280x720 when that size is supported.
            if (BytedFaceLiveManager.getInstance().getLiveInfo() != null) {
                if ("video".equals(BytedFaceLiveManager.getInstance().getLiveInfo().liveType)) {
                    if (cameraController.previewSizes.contains("1280x720")) {
                        cameraController.previewSizeIndex = cameraController.previewSizes.indexOf("1280x720");
                    }
                }
            }
            // pick a picture size whose ratio is close to the screen's
            if (cameraController.fitScreenRatio) {
                CameraWrapper cameraWrapper = cameraController.camera;
                int screenHeight = UiUtils.getScreenHeight(cameraController.context);
                int screenWidth = UiUtils.getScreenWidth(cameraController.context);
                Camera.Size bestSize = null;
                String ratioMatchedSize = null;
                // Picks a picture size: an exact match for the target size wins at once. Otherwise
                // a size is kept when its width/height ratio is within 0.1 of the screen
                // height/width ratio. If none qualifies, the size whose height is nearest the
                // screen width is used.
                if (cameraWrapper.camera != null) {
                    Point targetSize;
                    // Above API 24 the target is 1280x720; older releases target 320x240.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        targetSize = new Point(1280, 720);
                    } else {
                        targetSize = new Point(320, 240);
                    }
                    List<Camera.Size> supportedSizes = cameraWrapper.camera.getParameters().getSupportedPictureSizes();
                    // Example: a 1080 wide, 2340 high screen gives about 2.167. A 1920x1080 size
                    // has ratio about 1.778, which is 0.39 away and rejected, while 2340x1080
                    // matches exactly and is accepted.
                    double screenRatio = (double) screenHeight / screenWidth;
                    if (supportedSizes != null) {
                        Iterator<Camera.Size> iterator = supportedSizes.iterator();
                        double minDiff = Double.MAX_VALUE;
                        while (true) {
                            if (!iterator.hasNext()) {
                                // Fallback after the loop: with the 1080 wide screen above, a
                                // 1920x1080 size has height difference 0 and is chosen.
                                if (bestSize == null) {
                                    double minHeightDiff = Double.MAX_VALUE;
                                    for (Camera.Size candidate : supportedSizes) {
                                        if (Math.abs(candidate.height - screenWidth) < minHeightDiff) {
                                            minHeightDiff = Math.abs(candidate.height - screenWidth);
                                            bestSize = candidate;
                                        }
                                    }
                                }
                                ratioMatchedSize = bestSize.width + "x" + bestSize.height;
                                break;
                            }
                            Camera.Size size = iterator.next();
                            if (size.width == targetSize.x && size.height == targetSize.y) {
                                ratioMatchedSize = size.width + "x" + size.height;
                                break;
                            }
                            double ratio = (double) size.width / size.height;
                            if (!(Math.abs(ratio - screenRatio) > 0.1) && Math.abs(size.height - screenWidth) < minDiff) {
                                minDiff = Math.abs(size.width - screenHeight);
                                bestSize = size;
                            }
                        }
                    }
                }

                // The chosen size string is appended to the preview size list and selected by its
                // index; without one, the index of 1280x720 is used.
                if (!TextUtils.isEmpty(ratioMatchedSize)) {
                    cameraController.previewSizes.add(ratioMatchedSize);
                    cameraController.previewSizeIndex = cameraController.previewSizes.indexOf(ratioMatchedSize);
                } else {
                    cameraController.previewSizeIndex = cameraController.previewSizes.indexOf("1280x720");
                }
            }
        }

        // Work is sent with queueEvent, so the preview task runs on the GLSurfaceView's render
        // thread, and requestRender asks for a frame once it is queued.
        if (cameraController.startMode == 1) {
            cameraController.glSurfaceView.queueEvent(new CameraPreviewTask(cameraController));
            cameraController.glSurfaceView.forceLayout();
            cameraController.glSurfaceView.requestRender();
        } else {
            int sizeIndex = cameraController.previewSizeIndex;
            CameraWrapper camera = cameraController.camera;
            if (camera.camera != null && !cameraController.previewStarted && !cameraController.paused && cameraController.frameHandler != null) {
                cameraController.previewSizeIndex = (sizeIndex);
                cameraController.previewStarted = true;
                camera.stopPreview();
                cameraController.glSurfaceView.queueEvent(new CameraResumeTask(cameraController));
            }
        }
        // Marks the camera as started, so onRestart skips re-initialisation until onPause clears
        // this flag.
        cameraReady = true;
    }

    /**
     * Retry path from the result dialog. The paused flag holds frame processing while live info is
     * re-applied, then the countdown and detection restart. On a live info error the manager
     * receives ALGORITHM_PARAMS_ERROR with the detail code and the method returns.
     */
    private void restartLive() {
        cameraController.paused = true;
        int liveInfoResult = cameraController.setLiveInfo(liveInfo);
        if (liveInfoResult != 0) {
            BDResponse response = buildResponse(ResultCode.ALGORITHM_PARAMS_ERROR);
            response.detailErrorCode = liveInfoResult;
            liveManager.onFaceLiveFinish(response);
            return;
        }
        countDownButton.setTotalTime(liveInfo.liveTimeout);
        countDownButton.startCountDown(liveInfo.liveTimeout);
        cameraController.startDetection();
        cameraController.paused = false;

    }

    /**
     * Makes the preview visible, then runs startLive before startCamera, because startCamera uses
     * the controller that startLive creates or resets.
     */
    private void initCameraView() {
        BLog.d("BytedCert", "FaceLiveSDKActivity initCameraView");
        previewLayout.setVisibility(View.VISIBLE);
        startLive();
        startCamera();
    }

    /**
     * Prepares a detection run and stops at the first failing step, each failure reporting a
     * specific ResultCode and finishing: controller init error, then live info, then actions, then
     * detection start. Only a full success sets liveActive and starts the accelerometer.
     */
    private void startLive() {
        if (countDownButton != null) {
            // The countdown is restarted from liveInfo.liveTimeout only while no result dialog is
            // shown.
            if (!resultDialogShowing) {
                countDownButton.stopCountDown();
                countDownButton.setTotalTime(liveInfo.liveTimeout);
                countDownButton.startCountDown(liveInfo.liveTimeout);
            }
        }

        if (accelerometer == null) {
            accelerometer = new Accelerometer(getApplicationContext());
        }
        // The controller is created once and reset on later runs, for example when onRestart calls
        // initCameraView again after onPause.
        if (cameraController == null) {
            cameraController = new CameraController(this, layoutListener, glSurfaceView);
        } else {
            cameraController.reset();
        }
        cameraController.setPromptListener(promptListener);

        CameraController controller = cameraController;
        int liveInfoResult = 0;
        // A non-zero init error means the controller's algorithm setup failed; its code is
        // reported as detailErrorCode under ALGORITHM_INIT_ERROR.
        int initError = controller.initErrorCode;
        int result = 0;
        if (initError != 0) {
            BDResponse response = buildResponse(ResultCode.ALGORITHM_INIT_ERROR);
            response.detailErrorCode = controller.initErrorCode;
            liveManager.onFaceLiveFinish(response);
            finish();
            return;
        }
        liveInfoResult = controller.setLiveInfo(liveInfo);
        if (liveInfoResult != 0) {
            BDResponse response = buildResponse(ResultCode.ALGORITHM_PARAMS_ERROR);
            response.detailErrorCode = liveInfoResult;
            liveManager.onFaceLiveFinish(response);
            finish();
            return;
        }

        LiveInfo.LiveConfig config = liveInfo.liveConf;
        result = controller.setActions(config.actions, config.thresholds);
        // For the "still" live type, the configured actions are replaced by a single action 2 with
        // threshold 0.0, and only if the configured set was accepted.
        if (result == 0 && liveInfo.liveType.equals("still")) {

            result = cameraController.setActions(new int[]{2},
                    new float[]{0.0f});
        }
        // Any non-zero result from either setActions call is reported as ALGORITHM_PARAMS_ERROR
        // carrying that result as the detail code.
        if (result != 0) {
            BDResponse response = buildResponse(ResultCode.ALGORITHM_PARAMS_ERROR);
            response.detailErrorCode = result;
            liveManager.onFaceLiveFinish(response);
            finish();
            return;
        }

        int startResult = cameraController.startDetection();
        if (startResult != 0) {
            liveManager.onFaceLiveFinish(buildResponse(ResultCode.START_LIVE_ERROR));
            finish();
            return;
        }
        liveActive = true;
        accelerometer.start();

    }

    /**
     * Last prompt shown; starting empty lets the first prompt through.
     */
    private String lastPrompt = "";
    private boolean textSpeech;
    private MessageListener faceCallback;
    /**
     * Receives prompts from the liveness controller. It logs each new prompt once, and forwards it
     * to the speech listener only when speech is enabled and a listener exists.
     */
    private LivenessControllerBase.PromptListener promptListener = new LivenessControllerBase.PromptListener() {
        @Override
        public void onPrompt(String prompt, String voice) {
            // The voice text is preferred when it is non-empty; otherwise the displayed prompt is
            // used.
            String content = voice.isEmpty() ? prompt : voice;
            // Identical consecutive prompts are dropped, so one instruction is not logged or
            // spoken again on every frame.
            if (content.equals(lastPrompt)) {
                return;
            }
            // Updated before the speech check, so deduplication also applies when speech is off.
            lastPrompt = content;
            EventLogUtils.onLivePromptInfoEvent(prompt, voice);
            if (!textSpeech || faceCallback == null) {
                return;
            }
            faceCallback.onMessage(lastPrompt);
        }
    };

    /**
     * Validates the environment, applies the theme and builds the views, then starts the camera
     * either at once or after voice resources are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BLog.d("BytedCert", "FaceLiveSDKActivity onCreate");
        // Speech prompts are off unless the launching intent sets the textSpeech extra.
        textSpeech = getIntent().getBooleanExtra("textSpeech", false);
        UiUtils.setStatusBarColor(this, themeConfig.faceLiveScreenBgColor());
        UiUtils.setNavBarColor(this, Color.WHITE);
        setContentView(R.layout.byted_activity_main_sdk);

        EventLogUtils.onCommonEvent("client_face_live_create");

        // When the activity is recreated from saved state, it does not resume the session. After
        // one second it relaunches the app's launch intent in a cleared task and kills the
        // process. cameraReady is set so onRestart does not try to rebuild the camera meanwhile.
        if (savedInstanceState != null) {
            cameraReady = true;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(
                            getApplicationContext().getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getApplicationContext().startActivity(intent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }, 1000L);

            return;
        }
        liveManager = BytedFaceLiveManager.getInstance();
        liveInfo = liveManager.getLiveInfo();
        // Without live info there is nothing to configure, so the activity finishes without
        // reporting a result.
        if (liveInfo == null) {
            BLog.d("BytedCert", "FaceLiveSDKActivity mLiveInfo == null finish");
            finish();
            return;
        }
        // isInMultiWindowMode exists from API 24, so the multi-window check runs only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInMultiWindowMode()) {
                BLog.d("BytedCert", "FaceLiveSDKActivity isInMultiWindowMode finish");
                liveManager.onFaceLiveFinish(buildResponse(ResultCode.MULTI_WINDOW_MODE));
                finish();
                return;
            }
        }

        PackageManager pm = getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            BLog.d("BytedCert", "FaceLiveSDKActivity checkCameraHardware finish");
            liveManager.onFaceLiveFinish(buildResponse(ResultCode.NO_CAMERA));
            finish();
            return;
        }

        // The system brightness setting (0 to 255, read as 0 when unavailable) is checked; below
        // 30, this window's brightness is raised to 0.8 of full.
        int defaultBrightness = Settings.System.getInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 0);
        if (defaultBrightness < 30) {
            Float brightness = 0.8f;
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = brightness;
            window.setAttributes(lp);
        }
        resources = getResources();
        faceBgLayout = this.findViewById(R.id.face_bg);
        faceBgImage = this.findViewById(R.id.iv_face_bg);
        barLayout = this.findViewById(R.id.bar);
        previewLayout = this.findViewById(R.id.id_preview_layout);
        countDownButton = this.findViewById(R.id.countdown2);
        glSurfaceView = this.findViewById(R.id.id_gl_sv);

        barLayout.setBackgroundColor(themeConfig.faceLiveScreenBgColor());
        // Above API 23 the face background takes the theme colour; on older releases the
        // background is transparent and the face image is hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            faceBgLayout.setBackgroundColor(themeConfig.faceLiveScreenBgColor());
        } else {
            faceBgLayout.setBackgroundColor(Color.TRANSPARENT);
            faceBgImage.setBackgroundColor(Color.TRANSPARENT);
            faceBgImage.setVisibility(View.GONE);
        }

        backImage = this.findViewById(R.id.face_return_back);
        Drawable back = themeConfig.faceLiveBackImage();
        // The theme's back image is used when it supplies one; otherwise the bundled drawable is
        // used.
        if (back == null) {
            back = resources.getDrawable(R.mipmap.byted_back_new);
        }
        backImage.setImageDrawable(back);
        backImage.setOnClickListener(backClickListener);

        // Must run before any back press; backClickListener calls exitDialog without a null check.
        initExitDialog();

        loadingDialog = LoadingDialog.create(this,
                getApplication().getString(R.string.byted_loading_text));

        // With speech enabled, the loading dialog is shown while no voice resource path exists.
        // The callback creates a VoiceMessageListener when a path is available and then starts the
        // camera whatever code it receives, so a failed update only loses spoken prompts.
        if (textSpeech) {
            if (VoiceResourceManager.INSTANCE.getResourcePath().isEmpty()) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
            String workSpace = getFilesDir().getAbsolutePath();
            VoiceResourceManager.ResultCallback resultCallback = new VoiceResourceManager.ResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    // The update callback may arrive on another thread, so view work and the
                    // camera start are posted to the UI thread.
                    FaceLiveSDKActivity.this.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!VoiceResourceManager.INSTANCE.getResourcePath().isEmpty()) {
                                        faceCallback = new VoiceMessageListener(VoiceResourceManager.INSTANCE.getResourcePath());
                                    }
                                    initCameraView();
                                    if (getLoadingDialog() != null) {
                                        getLoadingDialog().dismiss();
                                    }
                                }
                            });
                }
            };
            // resources already available locally: continue right away
            if (VoiceResourceManager.INSTANCE.getResourcePath().length() > 0) {
                // Reusing the callback here keeps one start path for both cases; it still posts
                // through runOnUiThread.
                resultCallback.onResult(0, "success");
                return;
            }
            // The files directory is passed as the workspace for the resource update, and the
            // camera starts only from the callback.
            VoiceResourceManager.INSTANCE.updateResource(workSpace, resultCallback);
            return;
        }
        initCameraView();

    }

    /**
     * Signals completion to the speech listener, if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BLog.i("BytedCert", "FaceLiveSDKActivity onDestroy");
        EventLogUtils.onCommonEvent("client_face_live_destroy");
        if (faceCallback != null) {
            faceCallback.onComplete();
        }
    }

    /**
     * Tears the session down whenever the activity leaves the foreground. It dismisses the result
     * dialog, stops the accelerometer, pauses the GL surface, releases the camera and the liveness
     * controller, and clears liveActive and cameraReady, so onRestart can rebuild everything.
     */
    @Override
    protected void onPause() {
        super.onPause();
        BLog.d("BytedCert", "FaceLiveSDKActivity onPause");
        EventLogUtils.onCommonEvent("client_face_live_stop");
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }

        if (accelerometer != null) {
            accelerometer.stop();
        }
        if (cameraController != null) {
            // The pause task is queued before glSurfaceView.onPause so it is already on the render
            // thread's queue when the surface pauses.
            cameraController.glSurfaceView.queueEvent(new CameraPauseTask(cameraController));
            cameraController.glSurfaceView.onPause();
            cameraController.paused = true;
            cameraController.camera.release();

            // The liveness controller is released and cleared; startLive sets up detection again
            // on the next run.
            LivenessControllerBase livenessController = cameraController.livenessController;
            if (livenessController != null) {
                livenessController.release();
                cameraController.livenessController = null;
            }
        }
        // Cleared so callbacks from the released session are ignored by onLiveFailed.
        liveActive = false;

        if (faceVerify != null) {
            faceVerify.native_FV_ReleaseHandle();
        }

        if (stillLiveness != null) {
            stillLiveness.native_SL_ReleaseHandle();
        }
        cameraReady = false;

    }

    /**
     * On return from the background, the camera is rebuilt only when onPause tore it down. A null
     * surface view is reported as SURFACE_VIEW_NULL and ends the session.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        BLog.i("BytedCert", "FaceLiveSDKActivity onRestart mGlSurfaceView: " + glSurfaceView);
        EventLogUtils.onCommonEvent("client_face_live_restart");

        if (!cameraReady) {
            if (glSurfaceView == null) {
                liveManager.onFaceLiveFinish(buildResponse(ResultCode.SURFACE_VIEW_NULL));
                finish();
                return;
            }
            initCameraView();
        }
    }

    /**
     * The accelerometer is restarted because onPause stopped it; it stays null until the first
     * successful startLive.
     */
    @Override
    protected void onResume() {
        BLog.d("BytedCert", "FaceLiveSDKActivity onResume");
        if (accelerometer != null) {
            accelerometer.start();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BLog.d("BytedCert", "FaceLiveSDKActivity onStop");
        EventLogUtils.onCommonEvent("client_face_live_pause");
    }


    /**
     * Every exit, including the early returns in onCreate and startLive, passes here. The loading
     * dialog is dismissed so it does not outlive its window, and the manager is told about the
     * finish before the activity finishes.
     */
    @Override
    public void finish() {
        BLog.d("BytedCert", "FaceLiveSDKActivity finish");
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
        BytedFaceLiveManager.getInstance().onForceFinishActivity();
        super.finish();
    }

    private CameraController getCameraController() {
        return cameraController;
    }

    private LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }
}
