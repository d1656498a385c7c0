/*
 * Runs a two-stage face liveness check on camera frames and drives the on-screen prompts, screen
 * colour and video recording around it. After initialize creates both native handles and binds the
 * views, the caller passes each frame to detectFrame. Stage 0 runs the action check through
 * FaceLiveness. When that check succeeds, the best frame and SDK data go into CertParamsHolder and
 * stage 1 starts, which runs ReflectionLiveness and flashes screen colours. Detection results are
 * written to fields that runOnUiThread and post runnables read later. Results go to ResultDialog,
 * DoneCallback and EventLogUtils, and release or reset ends or restarts a session.
 */
package com.bytedance.labcv.bytedcertsdk.liveness.action;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.labcv.bytedcertsdk.R;
import com.bytedance.labcv.bytedcertsdk.callback.DoneCallback;
import com.bytedance.labcv.bytedcertsdk.config.ThemeConfig;
import com.bytedance.labcv.bytedcertsdk.cvlibrary.FaceLiveness;
import com.bytedance.labcv.bytedcertsdk.cvlibrary.ReflectionLiveness;
import com.bytedance.labcv.bytedcertsdk.dialog.ResultDialog;
import com.bytedance.labcv.bytedcertsdk.liveness.common.LivenessGlobals;
import com.bytedance.labcv.bytedcertsdk.liveness.recorder.DefaultMotionDetector;
import com.bytedance.labcv.bytedcertsdk.liveness.recorder.MotionDetector;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;
import com.bytedance.labcv.bytedcertsdk.manager.CertParams.CertParamsHolder;
import com.bytedance.labcv.bytedcertsdk.model.LiveInfo;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.tos.TosUploader;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;
import com.bytedance.labcv.bytedcertsdk.utils.FileUtils;
import com.bytedance.labcv.bytedcertsdk.utils.UiUtils;
import com.bytedance.labcv.bytedcertsdk.view.CountDownButton;
import com.bytedance.labcv.bytedcertsdk.view.LivenessView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FaceLivenessController extends LivenessControllerBase {

    /**
     * Static, so every controller shares it. detectFrame sets it from failureMessages by error
     * code when the action stage fails, and reportResult sends it as fail_reason.
     */
    public static String failReason;
    public BytedFaceLiveManager liveManager;
    public Context context;
    public LivenessView livenessView;
    public ResultDialog resultDialog;
    public float originalBrightness;

    public DoneCallback livenessCallback;
    /**
     * modelPath is the reflection model only; the action model's name comes from
     * native_FL_GetModelName in initialize.
     */
    public final String modelDirectory = "res/action_liveness/";
    public final String modelFileName = "tt_liveness_v7.1.model";
    public final String modelPath = modelDirectory + modelFileName;
    public FaceLiveness faceLiveness = null;
    public String extraConfig = "";
    /**
     * Native action-liveness handle; 0 means it was never created or has been released, and every
     * method that uses it checks for 0 first.
     */
    public volatile long faceHandle = 0;
    public ReflectionLiveness reflectionLiveness = null;
    /**
     * Native reflection handle; configure, detectFrame and resetReflectionHandle return -1 while
     * it is 0.
     */
    public volatile long reflectionHandle = 0;

    /**
     * 活检动画
     */
    public TextView taskBoard;
    public CountDownButton countDownButton;
    public TextView circleTipView;
    public View circleInsideBgView;
    public View barView;

    /**
     * 动作活体
     */

    public int liveStage = 0;
    /**
     * Millisecond base for the timing events; set by initialize and reset, and zeroed once the
     * live-time event is logged.
     */
    public long startTime = 0;

    /**
     * Counts action-stage failures in this session; reset() zeroes it and reportResult sends it as
     * interrupt_times.
     */
    public int interruptTimes;

    /**
     * Status of the previous action-stage frame, so the quality-time event is logged only when
     * status first rises to 2.
     */
    public long lastStatus = 0;
    /**
     * Prompt codes from action-stage frames whose status is not 2, with repeats of the same code
     * in a row collapsed; reportResult joins them into fail_prompt_info.
     */
    public ArrayList<Integer> actionHistory = new ArrayList<>();
    // 记录动作提示类型
    public List<Integer> reflectionPromptIndexes = new ArrayList<>();

    /**
     * Colour without alpha, written on the detection thread and read by the UI runnable, which
     * forces alpha to 255.
     */
    public volatile int screenBgColor = -1;
    public boolean brightnessAdjusted = false;
    public String promptText = "";
    public String subPromptText = "";
    /**
     * Countdown value for the reflection stage, 0 to 100, taken from data[4] and data[5] on
     * callback 52.
     */
    public volatile int progress;
    public boolean barVisible = true;
    /**
     * Gate for detectFrame. It is cleared when a final result arrives and set again by initialize
     * and resetReflectionHandle.
     */
    public volatile boolean detecting = false;
    /**
     * Time of the last task-board text update in the reflection stage, used to keep text changes
     * at least 500 ms apart.
     */
    public long lastUpdateTime = 0;


    public String[] actionNames;
    public String[] actionPromptInfo;
    public String[] reflectionPromptInfo;
    public String[] actionPromptSubInfo;
    /**
     * Indexed by the action stage's native error code, and by eventType when faceId is 52; every
     * lookup is bounds-checked first.
     */
    public final String[] failureMessages = new String[]{
            "检测尚未完成",
            "检测成功",
            "超时未检测到第一张有效人脸",
            "单个动作超时",
            "人脸丢失超过最大允许次数",
            "人脸REID超时",
            "做错动作，可能是视频攻击",
            "静默活体检测失败",
            "过程中人脸不一致",
            "人脸动作过程不满足质量要求",
    };

    /**
     * Reflection-stage screen colours, with a colour added only when it differs from the last one.
     */
    public List<Integer> bgColorHistory = new ArrayList<>();
    public String predictMode = "0";
    public int reflectionCode;
    public int reflectionSubCode;
    /**
     * Makes reportColorPromptResult(true) run once per keep-still period; callback 51, a 202 retry
     * and reset() clear it.
     */
    public boolean keepStillPrompted = false;
    public int retryCount = 0;

    // Stops the recorder after 500 ms; uploadVideo decides whether the recorded video gets uploaded.
    public static void scheduleRecordingStop(final FaceLivenessController controller, final boolean uploadVideo) {
        controller.circleTipView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // recordEnabled is set before stop because onRecordStopped reads it to choose
                // between uploading and deleting the video.
                controller.recordEnabled = uploadVideo;
                controller.motionDetector.stop();
            }
        }, 500L);
    }

    @Override
    public int configure(final int[] intParams, final float[] floatParams) {
        if (reflectionHandle == 0) {
            return -1;
        }
        float duration = BytedFaceLiveManager.getInstance().getLiveInfo().liveTimeout;
        return reflectionLiveness.native_RL_SetConfig(reflectionHandle, 5, duration);
    }

    @Override
    public int initialize(Context context) {
        // Keeps recordEnabled false from the start, so nothing is uploaded unless
        // scheduleRecordingStop(…, true) turns it on.
        boolean temp = false;
        liveManager = BytedFaceLiveManager.getInstance();
        this.context = context;
        livenessView = (LivenessView) context;
        resultDialog = (ResultDialog) context;
        livenessCallback = (DoneCallback) context;

        startTime = System.currentTimeMillis();
        // Saved so that release can restore the window brightness after the reflection stage
        // forces it to full.
        originalBrightness = getScreenBrightness();

        Resources res = this.context.getResources();
        actionNames = res.getStringArray(R.array.byted_liveness_actions);
        actionPromptInfo = res.getStringArray(R.array.byted_liveness_prompt_info);
        actionPromptSubInfo = res.getStringArray(R.array.byted_liveness_prompt_info);
        faceLiveness = new FaceLiveness();
        faceHandle = faceLiveness.native_FL_CreateHandler();
        int errorCode = 0;
        if (faceHandle == 0) {
            errorCode = 1;
        } else {
            String modelName = modelDirectory + faceLiveness.native_FL_GetModelName();
            FileUtils.copyFileIfNeed(context, modelName);
            String livenessModelPath = FileUtils.getFilePath(context, modelName);
            errorCode = faceLiveness.native_FL_SetModle(faceHandle, livenessModelPath);
            // When the native model load returns -5, the local copy of the model file is deleted.
            if (errorCode != 0 && errorCode == -5) {
                File file = new File(livenessModelPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        if (errorCode != 0) {
            return errorCode;
        }
        reflectionPromptInfo = context.getResources().getStringArray(R.array.byted_reflection_liveness_prompt_info);
        reflectionLiveness = new ReflectionLiveness();
        reflectionHandle = reflectionLiveness.native_RL_CreateHandler();
        if (reflectionHandle == 0) {
            errorCode = 1;
        } else {
            FileUtils.copyFileIfNeed(context, modelPath);
            String livenessModelPath = FileUtils.getFilePath(context, modelPath);
            errorCode = reflectionLiveness.native_RL_SetModel(reflectionHandle, 1, livenessModelPath);
            // Same -5 handling as the action model, applied to the reflection model file.
            if (errorCode != 0 && errorCode == -5) {
                File file = new File(livenessModelPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        if (errorCode != 0) {
            return errorCode;
        }

        final Activity activity = (Activity) context;
        taskBoard = activity.findViewById(R.id.tv_task_board);
        float textSize = BytedFaceLiveManager.getInstance().getThemeConfig().faceLiveTextSize();
        if (textSize > 0) {
            taskBoard.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        countDownButton = activity.findViewById(R.id.countdown2);
        barView = activity.findViewById(R.id.bar_view);

        // 动画相关
        float radius = UiUtils.getCircleRadius(context);
        // Height-to-width ratio picks the bias. A 1080x1920 screen gives about 1.78, which is at
        // least 1.6, so the task board sits radius plus 82dp above centre. A ratio under 1.6 uses
        // 50dp.
        float radio = (float) UiUtils.getScreenHeight(context) / (float) UiUtils.getScreenWidth(context);
        float biasY = radio < 1.6f ? UiUtils.dp2px(context, 50) : UiUtils.dp2px(context, 82);
        float transY = radius + biasY;

        taskBoard.setTranslationY(- (int)transY);
        taskBoard.setVisibility(View.VISIBLE);
        ThemeConfig themeConfig = BytedFaceLiveManager.getInstance().getThemeConfig();
        taskBoard.setTextColor(themeConfig.faceLiveTextColor());

        circleTipView = activity.findViewById(R.id.tv_tip_in_cicle);
        transY = radius + UiUtils.dp2px(context, 50);
        // The tip starts radius plus 50dp up and is then moved 80dp down, so its net offset is
        // minus radius plus 30dp.
        final float originTransY = - (int)transY;
        final float extraTransY = UiUtils.dp2px(context, 80);
        circleTipView.setTranslationY(originTransY + extraTransY);
        circleInsideBgView = activity.findViewById(R.id.circle_inside_bg_view);

        detecting = true;
        progress = 0;
        lastUpdateTime = 0;
        motionDetector = new DefaultMotionDetector();
        recordEnabled = temp;
        // recordState goes 0 (idle), 1 (prepare and start requested in detectFrame), 2 (recording,
        // set here), 3 (stop requested), and back to 0 in onRecordStopped.
        motionDetector.setCallback(new MotionDetector.MotionDetectorCallback() {
            @Override
            public void onRecordStarted() {
                recordState = 2;
            }

            @Override
            public void onRecordStopped() {
                // The video is uploaded only when recording was enabled and the cert info has a
                // non-empty uploadUrl; in every other case the file is deleted.
                if (recordEnabled
                        && BytedFaceLiveManager.getInstance().getCertInfo().uploadUrl != null
                        && !BytedFaceLiveManager.getInstance().getCertInfo().uploadUrl.isEmpty()){

                    TosUploader.upload(videoPath, videoFileName, BytedFaceLiveManager.getInstance().getCertInfo().uploadUrl, new TosUploader.UploadCallback() {
                        @Override
                        public void onResult(BDResponse response) {
                            // On success the file is kept and its path reported; on failure the
                            // error is reported and the file deleted.
                            if (response.success) {
                                BytedFaceLiveManager.getInstance().onUploadVideoFinish(0, "", videoPath);
                            } else {
                                BytedFaceLiveManager.getInstance().onUploadVideoFinish(response.errorCode, response.errorMsg, "");
                                FileUtils.deleteFileByPath(videoPath);
                            }
                        }
                    });
                } else {
                    FileUtils.deleteFileByPath(videoPath);
                }

                // Set right away, not after the upload finishes, so the next detected frame can
                // start a new recording.
                recordState = 0;
            }
        });
        return 0;
    }

    @Override
    public int applyLiveInfo(LiveInfo liveInfo) {

        int timeout = liveInfo.liveTimeout;
        int actionBlinkScore = 0;
        int[] actionOrder =
                liveInfo.motionTypes != null
                        ? liveInfo.motionTypes.clone() : null;
        int actionSize =
                liveInfo.motionTypes != null
                        ? liveInfo.motionTypes.length : 0;

        if (faceHandle == 0) {
            return -1;
        }
        int ret = faceLiveness.native_FL_SetParamFromBytes(faceHandle, 1, 1, timeout, actionBlinkScore, 0, 0);
        if (ret != 0) {
            return ret;
        }
        if (actionOrder != null) {
            int[] bytes = new int[4];
            for (int i = 0; i < actionSize; i++) {
                bytes[i] = actionOrder[i];
            }
            timeout = bytes[0];
            actionBlinkScore = bytes[1];
            ret = faceLiveness.native_FL_SetParamFromBytes(faceHandle, 2, actionSize, timeout, actionBlinkScore, bytes[2], bytes[3]);
        }
        if (ret != 0) {
            return ret;
        }
        // Returns -1 when the reflection handle is missing even though the action parameters were
        // applied.
        if (reflectionHandle == 0) {
            return -1;
        }

        if (ret != 0) {
            return ret;
        }
        return 0;
    }

    @Override
    public int detectFrame(byte[] buffer, int format, int width, int height) {
        int result = 0;
        int bufferStride = width * 4;
        if (reflectionHandle == 0) {
            return -1;
        }
        if (!detecting) {
            return -1;
        }
        int[] data = new int[6];
        // The first frame in state 0 starts the recorder. Later frames are encoded only after
        // onRecordStarted sets state 2, with timestamps in microseconds.
        if (recordState == 2) {
            motionDetector.encodeFrame(buffer, buffer.length, System.nanoTime() / 1000L);
        } else if (recordState == 0) {
            recordState = 1;
            // The file name is the current millisecond time plus "_video.mp4", and it is reused by
            // onRecordStopped for upload or deletion.
            videoFileName = String.format("%d_video.mp4", System.currentTimeMillis());
            videoPath = FileUtils.getFilePath(context, videoFileName);
            motionDetector.prepare(width, height, videoPath, 15);
            motionDetector.start();
        }
        if (liveStage == 0) {
            result = faceLiveness.native_FL_doPredict(faceHandle, buffer, 0, width, height, bufferStride, format, data, 200, true, predictMode);
            if (result != 0) {
                return result;
            }

            // Output layout of native_FL_doPredict: event type, face id, time left, status, prompt
            // code and error code.
            int eventType = data[0];
            int faceId = data[1];
            int totalTimeLeft = data[2];
            int status = data[3];
            int promptCode = data[4];
            int errorCode = data[5];
            promptText = "";
            subPromptText = "";
            if (status == 0) {
                if (promptCode != 0) {
                    // Prompt codes start at 101, so code 101 selects entry 0.
                    int index = promptCode - 101;
                    if (index >= 0 && index < reflectionPromptInfo.length) {
                        promptText = actionPromptInfo[index];
                    }
                    promptReporter.showPrompt("", promptText);
                }
            } else if (status == 2) {
                try {
                    // Logs the time to reach status 2 once, when the status moves from below 2 to
                    // 2.
                    if (lastStatus < 2 && status == 2) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("time", System.currentTimeMillis() - startTime);
                        EventLogUtils.onEvent("face_detection_color_quality_time", jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // eventType selects the action name, and the countdown shows the native time left.
                if (eventType >= 0 && eventType < actionNames.length) {
                    promptText = actionNames[eventType];
                    livenessView.setCountdownProgress(totalTimeLeft);
                }
                int index = promptCode - 101;
                if (index >= 0 && index < reflectionPromptInfo.length) {
                    subPromptText = actionPromptSubInfo[index];
                }
                promptReporter.showPrompt(promptText, subPromptText);

            } else if (status >= 3) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("time", System.currentTimeMillis() - startTime);
                    EventLogUtils.onEvent("face_detection_live_time", jsonObject);
                    startTime = 0;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                promptText = "";
                livenessView.setCountdownProgress(0);
            }

            // For example, codes 101, 101, 105, 101 on frames with status other than 2 are stored
            // as [101, 105, 101].
            if (status != 2) {
                if (actionHistory.size() > 0) {
                    if (actionHistory.get(actionHistory.size() - 1).intValue() != promptCode) {
                        actionHistory.add(Integer.valueOf(promptCode));
                    }
                } else {
                    actionHistory.add(Integer.valueOf(promptCode));
                }
            }

            lastStatus = status;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (taskBoard != null) {
                        taskBoard.setText(promptText);
                    }
                    if (circleTipView != null) {
                        if (!TextUtils.isEmpty(subPromptText)) {
                            circleTipView.setText(subPromptText);
                            circleTipView.setVisibility(View.VISIBLE);
                            circleInsideBgView.setVisibility(View.VISIBLE);
                        } else {
                            circleTipView.setVisibility(View.INVISIBLE);
                            circleInsideBgView.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Prompt code 112 forces full brightness once, saving the current brightness
                    // first so release can restore it.
                    if (promptCode == 112) {
                        if (!brightnessAdjusted) {
                            originalBrightness = getScreenBrightness();
                            setScreenBrightness(1.0f);
                            brightnessAdjusted = true;
                        }
                    }
                }
            });


            // Error code 1 matches the "success" entry of failureMessages. Only this case fetches
            // the best frame into fixed buffers, with sizes returned through two-element arrays,
            // and moves to the reflection stage.
            if (status >= 3) { // 活体结束
                if (errorCode == 1) {
                    byte[] imageBuffer = new byte[1228800];
                    byte[] audioBuffer = new byte[250000];
                    CertParamsHolder.getInstance().audioBytes = imageBuffer;
                    CertParamsHolder.getInstance().frameBytes = audioBuffer;
                    int[] imageBufferSize = new int[2];
                    int[] audioBufferSize = new int[2];
                    faceLiveness.native_FL_GetBestFrame(faceHandle, imageBuffer, imageBufferSize,
                            audioBuffer, audioBufferSize);
                    CertParamsHolder.getInstance().setBounds(imageBufferSize[0], imageBufferSize[1], audioBufferSize[0], audioBufferSize[1]);

                    int actionTimeout = liveManager.getLiveInfo().liveTimeout;
                    // Motion types are joined with commas, for example {0,2,1} becomes "0,2,1",
                    // for native_FL_GetSdkData.
                    StringBuilder actionTypesBuilder = new StringBuilder();
                    int[] actionTypes = liveManager.getLiveInfo().motionTypes;
                    for (int i = 0; actionTypes != null && i < actionTypes.length; i++) {
                        actionTypesBuilder.append(actionTypes[i]);
                        if (i != actionTypes.length - 1) {
                            actionTypesBuilder.append(",");
                        }
                    }
                    CertParamsHolder.getInstance().sdkData = faceLiveness.native_FL_GetSdkData(faceHandle, actionTimeout, actionTypesBuilder.toString(), false, "");
                    liveStage = 1;
                    livenessView.startCountdown();
                    // -123 tells the caller that the stage changed on this frame, not that it
                    // failed.
                    return -123;
                } else {
                    // Failure ends detection. An active recording is stopped with upload allowed,
                    // the native log data is kept as sessionId, and interruptTimes goes up.
                    detecting = false;
                    if (recordState == 2) {
                        recordState = 3;
                        circleTipView.post(new Runnable() {
                            @Override
                            public void run() {
                                scheduleRecordingStop(FaceLivenessController.this, true);
                            }
                        });
                    }
                    CertParamsHolder.getInstance().sessionId = faceLiveness.native_FL_GetLogData(faceHandle);
                    interruptTimes++;
                    if (failureMessages.length > errorCode && errorCode >= 0) {
                        failReason = failureMessages[errorCode];
                    }
                    String errorStr = null;
                    // Only faceId 52 (message picked by eventType) and 53 ("leave") send the
                    // result event here; the failure dialog is shown either way.
                    if (faceId == 52) {
                        if (eventType >= 0 && eventType < failureMessages.length) {
                            errorStr = failureMessages[eventType];
                        }
                        reportResult(false, errorCode, errorStr);
                    } else if (faceId == 53) {
                        errorStr = "leave";
                        reportResult(false, errorCode, errorStr);
                    }
                    String title = context.getString(R.string.byted_detect_failure);
                    String reason = context.getString(R.string.byted_please_action_correctly);
                    // Error 3 uses the action-timeout text with liveTimeout filled in, 2 and 9 use
                    // their no-face texts, and any other code keeps the default.
                    if (errorCode == 3) {
                        title = context.getString(R.string.byted_action_over_time);
                        reason = String.format(
                                context.getString(R.string.byted_please_action_in_time),
                                BytedFaceLiveManager.getInstance().getLiveInfo().liveTimeout
                        );
                    } else if (errorCode == 2) {
                        title = context.getString(R.string.byted_detect_no_face);
                        reason = context.getString(R.string.byted_detect_over_time);
                    } else if (errorCode == 9) { // 检测视频质量太差
                        title = context.getString(R.string.byted_detect_no_face);
                        reason = context.getString(R.string.byted_detect_quality_error);
                    }
                    resultDialog.onLiveFailed(title, reason, errorCode);
                }
            }
            result = errorCode;
        } else if (liveStage == 1) { // 反光活体

            // Output layout of native_RL_DoPredict: callback type, error code, prompt index,
            // colour or -1, and two values that give the progress.
            result = reflectionLiveness.native_RL_DoPredict(reflectionHandle, buffer, 0, width, height, bufferStride, format, data);
            if (result != 0) {
                return result;
            }

            int callbackInfo = data[0];
            int errorCode = data[1];
            int promptIndex = data[2];
            reflectionCode = callbackInfo;
            reflectionSubCode = errorCode;
            // The theme colour is the default on each frame; only callback 52 with data[3] not -1
            // replaces it.
            screenBgColor = BytedFaceLiveManager.getInstance().getThemeConfig().faceLiveScreenBgColor();
            barVisible = true;
            // Prompt indexes are recorded with repeats in a row collapsed, in the same way as
            // actionHistory.
            if (promptIndex >= 0 && promptIndex < reflectionPromptInfo.length) {
                promptText = reflectionPromptInfo[promptIndex];
                if (!reflectionPromptIndexes.isEmpty()) {
                    if (reflectionPromptIndexes.get(reflectionPromptIndexes.size() - 1).intValue() != promptIndex) {
                        reflectionPromptIndexes.add(Integer.valueOf(promptIndex));
                    }
                } else {
                    reflectionPromptIndexes.add(Integer.valueOf(promptIndex));
                }
            }
            if (callbackInfo == 51) {
                keepStillPrompted = false;
            } else if (callbackInfo == 52) {
                if (data[3] != -1) {
                    screenBgColor = data[3];
                }
                if (TextUtils.isEmpty(promptText)) {
                    // When no prompt text came from the index, data[3] picks the message: a colour
                    // means "keep still", and -1 means the flash is about to start.
                    promptText = data[3] != -1 ? context.getString(R.string.byted_reflection_keep_still) : context.getString(R.string.byted_reflection_will_flash_keep_still);
                }
                // Inverts the ratio: data[4]=3 and data[5]=10 give 100 - 30 = 70.
                progress = 100 - (int) ((float) data[4] / (float) data[5] * 100);
                barVisible = false;
                if (!keepStillPrompted) {
                    reportColorPromptResult(true);
                }
                keepStillPrompted = true;
            } else if (callbackInfo == 53 || callbackInfo == 54) {
                if (errorCode == 202) { // 重试
                    retryCount++;
                    keepStillPrompted = false;
                    resetReflectionHandle(1);
                } else {
                    if (!keepStillPrompted) {
                        reportColorPromptResult(false);
                    }
                    detecting = false;
                    if (recordState == 2) {
                        recordState = 3;
                        circleTipView.post(new Runnable() {
                            @Override
                            public void run() {
                                scheduleRecordingStop(FaceLivenessController.this, true);
                            }
                        });
                    }
                    // 203 is success, which reports the result and completes. 204 shows the
                    // timeout text with liveTimeout, and 206 the too-many-attempts text.
                    if (errorCode == 203) { // 活体成功
                        reportResult(true, 0, "");
                        livenessCallback.onComplete();
                    } else {
                        String reason = context.getString(R.string.byted_please_action_correctly);
                        String title = context.getString(R.string.byted_detect_failure);
                        if (errorCode == 204) {
                            reason = String.format(
                                    context.getString(R.string.byted_please_in_time),
                                    BytedFaceLiveManager.getInstance().getLiveInfo().liveTimeout
                            );
                        } else if (errorCode == 206) {
                            reason = "尝试次数过多";
                        }
                        resultDialog.onLiveFailed(title, reason, errorCode);
                    }
                }
            }
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (taskBoard != null) {
                        long now = System.currentTimeMillis();
                        if (now - lastUpdateTime > 500) {
                            taskBoard.setText(promptText);
                            lastUpdateTime = now;
                            promptReporter.showPrompt(promptText, "");
                        }
                    }
                    int color = screenBgColor;
                    int alpha = 255;
                    // ORs in full alpha, for example 0x00FF0000 becomes 0xFFFF0000, and applies it
                    // to the countdown button and the system bars.
                    int bgColor = color | (alpha << 24);
                    if (bgColorHistory.isEmpty() || bgColorHistory.get(bgColorHistory.size() - 1).intValue() != color) {
                        bgColorHistory.add(Integer.valueOf(color));
                    }
                    countDownButton.setBgColor(bgColor);
                    UiUtils.setStatusBarColor((Activity) context, bgColor);
                    UiUtils.setNavBarColor((Activity) context, bgColor);
                    livenessView.setCountdownProgress(progress);
                    barView.setVisibility(barVisible ? View.VISIBLE : View.INVISIBLE);
                }
            });
            result = errorCode;
        }
        return result;
    }

    private void reportColorPromptResult(boolean success) {
        Map<String, String> params = new HashMap<>();
        params.put("color_prompt_result", success ? "success" : "fail");
        params.put("color_prompt_info", buildActionsJson());
    }

    /**
     * Rearms detection and resets the progress before the native reset. callbackType is 1 for a
     * 202 retry and 0 from reset(). Returns -1 without a handle.
     */
    private int resetReflectionHandle(int callbackType) {
        if (reflectionHandle == 0) {
            return -1;
        }
        detecting = true;
        progress = 0;
        return reflectionLiveness.native_RL_ResetHandle(reflectionHandle, callbackType);
    }


    /**
     * Joins the recorded prompt indexes as a JSON array, for example [3,5,3], or returns "" when
     * there are none.
     */
    private String buildActionsJson() {
        if (reflectionPromptIndexes == null || reflectionPromptIndexes.isEmpty()) {
            return "";
        }
        int size = reflectionPromptIndexes.size();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            Integer value = reflectionPromptIndexes.get(i);
            if (value != null) {
                jsonArray.put(value);
            }
        }
        return jsonArray.toString();
    }


    @Override
    public int release() {
        if (detecting && recordState == 2) {
            detecting = false;
            recordState = 3;
            recordEnabled = false;
            motionDetector.stop();
        }
        liveStage = 0;
        if (faceHandle == 0) {
            return -1;
        }
        faceLiveness.native_FL_ReleaseHandle(faceHandle, LivenessGlobals.releaseOption, extraConfig);
        setScreenBrightness(originalBrightness);
        faceHandle = 0L;

        if (reflectionHandle == 0) {
            return -1;
        }

        int result = reflectionLiveness.native_RL_ReleaseHandle(reflectionHandle);
        reflectionHandle = 0;
        return result;
    }

    @Override
    public int reset() {
        retryCount = 0;
        interruptTimes = 0;
        startTime = System.currentTimeMillis();
        lastStatus = 0;
        liveStage = 0;
        reflectionCode = 0;
        reflectionSubCode = 0;
        keepStillPrompted = false;
        lastUpdateTime = 0;

        if (detecting && recordState == 2) {
            detecting = false;
            recordState = 3;
            circleTipView.post(new Runnable() {
                @Override
                public void run() {
                    scheduleRecordingStop(FaceLivenessController.this, false);
                }
            });
        }

        actionHistory.clear();
        return resetReflectionHandle(0);
    }

    @Override
    public String getFailureMessage(int livenessErrorCode) {
        int alignedErrorCode = livenessErrorCode + 200;
        String message;
        if (alignedErrorCode == 204 || alignedErrorCode == 206) { // 超时
            message = context.getString(R.string.byted_detect_failure_overtime);
        } else {
            message = context.getString(R.string.byted_detect_failure);
        }
        return message;
    }


    public float getScreenBrightness() {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Android uses a negative value here to mean that the window follows the system
        // brightness.
        return params.screenBrightness;
    }

    public void setScreenBrightness(float value) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = value;
        window.setAttributes(params);
    }

    /**
     * Stays null until the first reportResult, after which the joined motion types are reused as
     * built.
     */
    public StringBuilder motionTypesBuilder;

    @Override
    public void reportResult(boolean success, int errorCode, String errorMessage) {
        try {
            final JSONObject data = new JSONObject();
            data.put("result", success ? "true" : "false");
            data.put("fail_reason", success ? "" : failReason);
            data.put("error_code_str", String.valueOf(errorCode));
            if(motionTypesBuilder == null){
                // 动作类型只拼接一次，之后复用
                motionTypesBuilder = new StringBuilder();
                int[] motionTypes = liveManager.getLiveInfo().motionTypes;
                if(motionTypes != null){
                    for (int i = 0; i < motionTypes.length; i++) {
                        motionTypesBuilder.append(motionTypes[i]);
                        if (i != motionTypes.length - 1) {
                            motionTypesBuilder.append(",");
                        }
                    }
                }
            }

            data.put("interrupt_times", interruptTimes);
            data.put("motion_types", motionTypesBuilder.toString());

            String actionsInfo = "";
            for (int i = 0; i < actionHistory.size(); i++) {
                actionsInfo += String.valueOf(actionHistory.get(i));
                if (i < actionHistory.size() - 1) {
                    actionsInfo += ",";
                }
            }
            data.put("fail_prompt_info", actionsInfo);
            EventLogUtils.onEvent("face_detection_live_result", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
