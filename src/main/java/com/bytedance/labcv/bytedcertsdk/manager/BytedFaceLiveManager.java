/*
 * Holds process-wide state for an identity verification flow and drives it through in-app web
 * pages and a face liveness screen. Callers take the shared instance and call
 * setSignAccessKeySecretAccessKey first, which stores keys, sets up AppLog and requests the
 * account id. They then start OCR, authorization, token or face certification. Each flow parks a
 * one-shot callback in a field, and the web activity reports back through onH5ResultCallback and
 * the liveness screen through onFaceLiveFinish; these dispatch to the parked callback and clear
 * it. Three boolean flags reject overlapping starts until a flow ends or onForceFinishActivity
 * resets them.
 */
package com.bytedance.labcv.bytedcertsdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.labcv.bytedcertsdk.activities.FaceLivePreActivity;
import com.bytedance.labcv.bytedcertsdk.activities.SDKWebActivity;
import com.bytedance.labcv.bytedcertsdk.callback.H5CallBack;
import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack;
import com.bytedance.labcv.bytedcertsdk.common.WebConfig;
import com.bytedance.labcv.bytedcertsdk.common.error.ResultCode;
import com.bytedance.labcv.bytedcertsdk.config.ThemeConfig;
import com.bytedance.labcv.bytedcertsdk.config.ThemeConfigAdapter;
import com.bytedance.labcv.bytedcertsdk.dialog.ICertLoadingDialog;
import com.bytedance.labcv.bytedcertsdk.dialog.LoadingDialog;
import com.bytedance.labcv.bytedcertsdk.model.CertConfig;
import com.bytedance.labcv.bytedcertsdk.model.CertInfo;
import com.bytedance.labcv.bytedcertsdk.model.LiveInfo;
import com.bytedance.labcv.bytedcertsdk.net.BDResponse;
import com.bytedance.labcv.bytedcertsdk.request.Credentials;
import com.bytedance.labcv.bytedcertsdk.request.RequestFactory;
import com.bytedance.labcv.bytedcertsdk.tos.BytedCertTosInfo;
import com.bytedance.labcv.bytedcertsdk.utils.BLog;
import com.bytedance.labcv.bytedcertsdk.utils.EventLogUtils;
import com.bytedance.labcv.bytedcertsdk.utils.ILog;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and unsynchronized, so flows and activities read and write them directly; the
 * callbacks and flags assume one flow of each kind runs at a time.
 */
public final class BytedFaceLiveManager {
    /**
     * Replaced with a fresh object on every setSignAccessKeySecretAccessKey call; flows write
     * certId, accountId, bytedToken and idNumber into whichever object is current.
     */
    public CertInfo certInfo = null;
    /**
     * Built from the auth response in startFaceCertPrivate just before the liveness screen is
     * launched, and read back through getLiveInfo.
     */
    public LiveInfo liveInfo = null;
    public ThemeConfigAdapter themeConfigAdapter = null;

    // application
    public Context appContext = null;
    public boolean loadSmash = false;

    public String cachedIdNumber = "";
    public String cachedIdName = "";

    // callback
    public H5CallBack.Finish finishCallback = null;
    /**
     * Set by doOCRH5 and beginAuthorizationWithParams, so a later call overwrites an earlier
     * pending one; consumed and cleared by onH5ResultCallback.
     */
    public SDKCallBack.OcrCallback ocrCallback = null;
    /**
     * Set only when startFaceCert shows the guide page, and cleared after onH5ResultCallback
     * dispatches to it.
     */
    public H5CallBack h5Callback = null;
    /**
     * Set once the auth request succeeds and invoked then cleared by onFaceLiveFinish.
     */
    public SDKCallBack.FaceLiveCallback faceLiveCallback = null;
    public SDKCallBack.UploadVideoCallback uploadVideoCallback = null;
    public SDKCallBack.RequestPermissionsCallback requestPermissionsCallback = null;

    /**
     * Each flag is set when its flow starts and cleared when that flow's final callback runs or
     * when onForceFinishActivity is called.
     */
    public boolean isStartingFaceLive = false; // 防重复
    public boolean isStartingBytedToken = false; // 防重复
    public boolean isStartingAuthorization = false; // 防重复

    public ICertLoadingDialog loadingDialog = null;
    /**
     * Weak so the cached dialog does not keep a finished Activity reachable; null means the dialog
     * came from setLoadingDialog.
     */
    private WeakReference<Activity> loadingDialogOwner = null;
    /**
     * Guards AppLog.init so it runs once per manager; later key setups only change the user id.
     */
    public boolean appLogInitialized = false;

    public BytedCertTosInfo tosInfo = null;
    /**
     * Bound to the main looper at construction, so posted runnables always run on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization makes that creation happen once even across threads.
     */
    public static final class InstanceHolder {
        public static final BytedFaceLiveManager instance = new BytedFaceLiveManager();
    }

    /**
     * The constructor is public, but startFaceCertPrivate and the error paths go through
     * getInstance(), so they act on the shared instance rather than on this one.
     */
    public BytedFaceLiveManager() {
        certInfo = new CertInfo();
        // The cast succeeds only when THEME_CONFIG is a ThemeConfigAdapter; otherwise construction
        // throws ClassCastException.
        themeConfigAdapter = (ThemeConfigAdapter) ThemeConfig.THEME_CONFIG;
    }

    public static BytedFaceLiveManager getInstance() {
        return BytedFaceLiveManager.InstanceHolder.instance;
    }

    /**
     * Stores the keys both on the request factory and on its Credentials, with a fixed region and
     * service, then starts the init request whose answer fills accountId.
     */
    public final void setSignAccessKeySecretAccessKey(Context context, String certName, String accessKeyId, String secretAccessKey) {
        appContext = context;
        RequestFactory requestFactory = RequestFactory.Holder.getInstance();
        requestFactory.accessKeyId = accessKeyId;
        requestFactory.secretAccessKey = secretAccessKey;
        Credentials credentials = requestFactory.credentials;
        credentials.accessKeyId = accessKeyId;
        credentials.secretAccessKey = secretAccessKey;
        credentials.region = "cn-north-1";
        credentials.service = "cv";
        // A new CertInfo drops any token, idNumber or accountId left from an earlier flow.
        certInfo = new CertInfo();

        String uniqueCertId = certName;
        // Example: certName "order-7" gives certId and certName both "order-7"; null or "" gives a
        // 15-digit random certId and an empty certName.
        if (certName != null && !certName.isEmpty()) {
            certInfo.certId = uniqueCertId;
        } else {
            // 随机生成数字id
            int digit = 0;
            String rand = "";
            for (int i = 0; i < 15; i++) {
                // Math.random() is in [0, 1), so multiplying by 10 and truncating gives one digit
                // from 0 to 9; string concatenation keeps leading zeros, so the id is always 15
                // characters.
                digit = (int) (Math.random() * 10);
                rand = rand + String.valueOf(digit);
            }
            certInfo.certId = rand;
            uniqueCertId = "";
        }

        certInfo.certName = uniqueCertId;
        if (appLogInitialized) {
            AppLog.setUserUniqueID(certInfo.certId);
        } else {
            appContext = context;
            InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "local_test");
            config.setAppName("face_verify");
            config.setUriConfig(0);
            config.setAutoStart(true);
            // MAC and IMEI collection are turned off for the analytics client.
            config.setMacEnable(false);
            config.setImeiEnable(false);
            config.setAutoTrackEnabled(true);
            config.setLogEnable(false);
            config.setLanguage("zh-cn");
            config.setRegion("cn");
            // Set before AppLog.init so the setting is in place when the client starts.
            AppLog.setEncryptAndCompress(true);
            AppLog.init(context, config);
            AppLog.setUserUniqueID(certInfo.certId);
            appLogInitialized = true;
        }
        // Runs asynchronously; the key setup returns before accountId is known.
        CertRequestManager.getInstance().doBytedCertInit(new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(BDResponse response) {
                if (response.success) {
                    try {
                        String accountId = response.jsonData.getString("account_id");
                        // Read through getCertInfo() when the response arrives, so the value lands
                        // on whichever CertInfo is current then. On failure or a missing key,
                        // accountId is left unchanged.
                        getCertInfo().accountId = accountId;
                    } catch (JSONException e) {
                        // A response without account_id is only printed, leaving accountId as it
                        // was.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final CertInfo getCertInfo() {
        return certInfo;
    }

    public final ThemeConfig getThemeConfig() {
        return themeConfigAdapter;
    }

    public final void setBoe(boolean enable) {
        // WebConfig.isBoe is static, so the switch applies to every later web URL and request, not
        // just this instance.
        WebConfig.isBoe = enable;
    }

    public final String getAlgoActionVersion() {
        return "3.3";
    }

    public final String getSDKVersion() {
        return "1.6.2";
    }

    public final LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public final void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public final void setRequestPermissionsCallback(SDKCallBack.RequestPermissionsCallback callback) {
        requestPermissionsCallback = callback;
    }

    public final SDKCallBack.RequestPermissionsCallback getRequestPermissionsCallback() {
        return requestPermissionsCallback;
    }

    /**
     * The default dialog is created from the Activity passed and recreated when a later call
     * passes a different Activity. A dialog set through setLoadingDialog is always returned.
     */
    public final ICertLoadingDialog getLoadingDialog(Activity activity) {
        // If the owning Activity has been collected, get() returns null, which differs from any
        // non-null activity passed, so a new dialog is made; with a null owner the second clause
        // is false and a supplied dialog stays.
        if (loadingDialog == null
                || (loadingDialogOwner != null && loadingDialogOwner.get() != activity)) {
            loadingDialog = LoadingDialog.create(activity, "加载中...");
            loadingDialogOwner = new WeakReference<Activity>(activity);
        }
        return loadingDialog;
    }

    public final void setLogger(ILog logger) {
        BLog.INSTANCE.setLogger(logger);
    }

    public final void setLoadingDialog(ICertLoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
        // Clearing the owner stops getLoadingDialog from replacing the supplied dialog when the
        // Activity changes.
        this.loadingDialogOwner = null;
    }

    public final boolean isLoadSmash() {
        return loadSmash;
    }

    public final void setLoadSmash(boolean enable) {
        this.loadSmash = enable;
    }

    public final void setUserProtocol(String pageName, String protocolName) {
        this.themeConfigAdapter.setOcrPageProtocol(pageName, protocolName);
    }

    public final void setLogLevel(int level) {
        BLog.INSTANCE.setLogLevel(level);
    }

    /**
     * tosInfo is passed to every later token request, and the callback receives results through
     * onUploadVideoFinish.
     */
    public final void configRecordeAndUploadParams(BytedCertTosInfo tosInfo, SDKCallBack.UploadVideoCallback uploadVideoCallback) {
        this.uploadVideoCallback = uploadVideoCallback;
        this.tosInfo = tosInfo;
    }

    public final void doOCRH5(final Context context, final SDKCallBack.OcrCallback callback) {
        // The guide page flag is saved and turned off for the OCR session, then restored inside
        // the wrapper callback once OCR reports back.
        final boolean useGuide = themeConfigAdapter.isUseGuidePage();
        themeConfigAdapter.setUseGuidePage(false);
        ocrCallback = new SDKCallBack.OcrCallback() {
            @Override
            public void onOcrFinish(int errorCode, String errorMsg, String idNumber, String idName) {
                // The finish hook stored by onH5ResultCallback runs before the caller's callback
                // and is cleared so it runs once.
                if (finishCallback != null) {
                    finishCallback.onFinish();
                    finishCallback = null;
                }
                themeConfigAdapter.setUseGuidePage(useGuide);
                callback.onOcrFinish(errorCode, errorMsg, idNumber, idName);
            }
        };

        // Cleared before the URL is read and the page launched, because startFaceCert sets it to
        // true for the guide flow.
        WebConfig.isGuideMode = false;
        Intent intent = new Intent(context, SDKWebActivity.class);
        intent.putExtra("web_url", WebConfig.getWebUrl());
        context.startActivity(intent);
    }

    /**
     * Chains OCR page, token request and face liveness; every ending path logs the end event,
     * calls the caller's callback, runs the finish hook and clears isStartingAuthorization.
     */
    public final void beginAuthorizationWithParams(final Context context, final CertConfig config, final Map<String, String> map, final SDKCallBack.ResultCallback callback) {
        // The start event is logged even when the call is then dropped as a duplicate.
        EventLogUtils.onAuthVerifyStartEvent("0", config.getRefSource(), config.getTextSpeech());
        if (isStartingAuthorization) {
            // A duplicate call returns without calling its callback.
            return;
        }

        isStartingAuthorization = true;

        ocrCallback = new SDKCallBack.OcrCallback() {
            @Override
            public void onOcrFinish(int errorCode, String errorMsg, String idNumber, String idName) {
                if (errorCode == 0) {
                    // The caller's map is filled in place, so it must support put; an immutable
                    // map would throw UnsupportedOperationException.
                    map.put("idcard_name", idName);
                    map.put("idcard_no", idNumber);

                    startBytedToken(config.getRefSource(), map, new SDKCallBack.BytedTokenCallback() {
                        @Override
                        public void onBytedTokenFinish(int errorCode, String errorMsg, String token, String idNumber) {
                            // An empty token counts as failure even with code 0; for example code
                            // 0 with token "" reaches the else branch and the caller gets code 0
                            // with a null result.
                            if (errorCode == 0 && !token.isEmpty()) {
                                // Goes straight to the private start, so the guide page is never
                                // shown in this flow.
                                startFaceCertPrivate(context, config, token, idNumber, new SDKCallBack.ResultCallback() {
                                    @Override
                                    public void onResultFinish(int errorCode, String errorMsg, JSONObject jsonObject) {
                                        EventLogUtils.onAuthVerifyEndEvent(errorCode == 0, errorCode, errorMsg);
                                        callback.onResultFinish(errorCode, errorMsg, jsonObject);

                                        if (finishCallback != null) {
                                            finishCallback.onFinish();
                                            finishCallback = null;
                                        }
                                        isStartingAuthorization = false;
                                    }
                                });
                            } else {
                                EventLogUtils.onAuthVerifyEndEvent(false, errorCode, errorMsg);

                                callback.onResultFinish(errorCode, errorMsg, null);
                                if (finishCallback != null) {
                                    finishCallback.onFinish();
                                    finishCallback = null;
                                }

                                isStartingAuthorization = false;
                            }
                        }
                    });
                } else {
                    EventLogUtils.onAuthVerifyEndEvent(false, errorCode, errorMsg);

                    callback.onResultFinish(errorCode, errorMsg, null);
                    if (finishCallback != null) {
                        finishCallback.onFinish();
                        finishCallback = null;
                    }

                    isStartingAuthorization = false;
                }
            }
        };
        WebConfig.isGuideMode = false;
        Intent intent = new Intent(context, SDKWebActivity.class);
        intent.putExtra("web_url", WebConfig.getWebUrl());
        context.startActivity(intent);
    }

    /**
     * If the guide page is enabled, shows it first through the web activity and starts liveness
     * only after the page reports back; otherwise starts liveness at once.
     */
    public final void startFaceCert(final Context context, final CertConfig config, final String bytedToken, final String idNumber, final SDKCallBack.ResultCallback callback) {
        EventLogUtils.onAuthVerifyStartEvent("1", config.getRefSource(), config.getTextSpeech());
        BLog.d("BytedCert", "startBytedToken startFaceCert");
        if (themeConfigAdapter.isUseGuidePage()) { //使用H5引导
            WebConfig.isGuideMode = true;
            h5Callback = new H5CallBack() {
                @Override
                public void onResult(JSONObject jsonObject) {
                    WebConfig.isGuideMode = false;
                    // A null result from the page means the guide finished and liveness may start;
                    // any non-null result is reported as H5_GUIDE_FAILED.
                    if (jsonObject == null) {
                       startFaceCertPrivate(context, config, bytedToken, idNumber, new SDKCallBack.ResultCallback() {
                           @Override
                           public void onResultFinish(int errorCode, String errorMsg, JSONObject jsonObject) {
                               if (finishCallback != null) {
                                   finishCallback.onFinish();
                                   finishCallback = null;
                               }
                               callback.onResultFinish(errorCode, errorMsg, jsonObject);
                           }
                       });
                    } else {
                        callback.onResultFinish(ResultCode.H5_GUIDE_FAILED.first, ResultCode.H5_GUIDE_FAILED.second, null);
                    }
                }
            };

            Intent intent = new Intent(context, SDKWebActivity.class);
            intent.putExtra("web_url", WebConfig.getWebUrl());
            context.startActivity(intent);
        } else  {
            startFaceCertPrivate(context, config, bytedToken, idNumber, callback);
        }
    }

    /**
     * A duplicate call answers at once with ALREADY_STARTED; otherwise it stores token and id
     * number, requests auth and, on success, launches the liveness screen whose result arrives
     * through onFaceLiveFinish.
     */
    private void startFaceCertPrivate(final Context context, final CertConfig config, final String bytedToken,
                                      final String idNumber, final SDKCallBack.ResultCallback callback) {

        BLog.i("BytedCert","startFaceCertPrivate isStartFacelice: " + isStartingFaceLive);
        if (isStartingFaceLive) {
            if (callback != null) {
                BDResponse response = new BDResponse(ResultCode.ALREADY_STARTED);
                callback.onResultFinish(response.errorCode, response.errorMsg, response.jsonData);
            }
            return;
        }
        isStartingFaceLive = true;
        // The token and id number are written before the auth request so that request and the
        // later upload callback can read them from CertInfo.
        getInstance().getCertInfo().bytedToken = bytedToken;
        getInstance().getCertInfo().idNumber = idNumber;
        CertRequestManager.getInstance().refSource = config.getRefSource();
        CertRequestManager.getInstance().requestCertAuth(new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(final BDResponse response) {
                BLog.i("BytedCert","doCertAuth onRequestFinish success: " + response.success);
                if (response.success) {
                    // Installed before the screen is launched so the screen's result always finds
                    // a callback to deliver to.
                    faceLiveCallback = new SDKCallBack.FaceLiveCallback() {
                        @Override
                        public void onFaceLiveFinish(BDResponse response) {
                            if (callback != null) {
                                callback.onResultFinish(response.errorCode, response.errorMsg, response.jsonData);
                            }
                            // Cleared only here or by onForceFinishActivity, so a liveness screen
                            // that never reports keeps later starts rejected.
                            isStartingFaceLive = false;
                        }
                    };
                    // Built before startActivity so the screen can read it through getLiveInfo as
                    // soon as it starts.
                    BytedFaceLiveManager.this.liveInfo = new LiveInfo(response);

                    Intent intent = new Intent(context, FaceLivePreActivity.class);
                    intent.putExtra("textSpeech", config.getTextSpeech());
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK on Android.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } else {
                    // Failure results are posted to the main thread; the success path starts the
                    // activity on whatever thread delivered the response.
                    getInstance().executeInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            EventLogUtils.onAuthVerifyEndEvent(false, response.errorCode, response.errorMsg);

                            callback.onResultFinish(response.errorCode, response.errorMsg, response.jsonData);
                            isStartingFaceLive = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * A call made while another token request is pending returns without calling its callback.
     */
    public final void startBytedToken(boolean refSource, Map<String, String> map, final SDKCallBack.BytedTokenCallback callback) {
        BLog.d("BytedCert", "startBytedToken isStartBytedToken: " + isStartingBytedToken);
        if (isStartingBytedToken) {
            return;
        }

        isStartingBytedToken = true;
        CertRequestManager.getInstance().requestCertToken(refSource, map, tosInfo, new SDKCallBack.CommonRequestCallback() {
            @Override
            public void onRequestFinish(final BDResponse response) {
                if (response.success) {
                    try {
                        final JSONObject jsonObject = response.jsonData;
                        if (callback != null) {
                            // The id number is read from CertInfo at response time, not taken from
                            // the map sent.
                            callback.onBytedTokenFinish(0, "", jsonObject.getString("byted_token"), getCertInfo().idNumber);
                        }
                        isStartingBytedToken = false;
                        // Returning here skips the failure path; a JSONException, such as a
                        // missing byted_token, falls through and reports the response's own code
                        // and message with empty token and id.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                getInstance().executeInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onBytedTokenFinish(response.errorCode, response.errorMsg, "", "");
                        }

                        isStartingBytedToken = false;
                    }
                });
            }
        });
    }

    /**
     * Resets only the three flags; stored callbacks stay in place and fire if a result still
     * arrives.
     */
    public final void onForceFinishActivity() {
        isStartingFaceLive = false;
        isStartingBytedToken = false;
        isStartingAuthorization = false;
    }

    public final void onFaceLiveFinish(BDResponse response) {
        if (faceLiveCallback != null) {
            faceLiveCallback.onFaceLiveFinish(response);
        }
        // The end event is logged even when no callback is installed, so a repeated report logs
        // again but delivers nothing.
        EventLogUtils.onAuthVerifyEndEvent(response.success, response.errorCode, response.errorMsg);
        faceLiveCallback = null;
    }

    public final void onH5ResultCallback(JSONObject jsonObject, H5CallBack.Finish finish) {
        if (ocrCallback != null) {
            // The finish hook is stored before dispatch so the callbacks above can run and clear
            // it.
            finishCallback = finish;
            try {
                String idCode = "", idName = "";
                // Both identity keys must be present or both are sent as empty strings, while
                // error_code and errorMessage are required; if either is missing, the JSON_ERROR
                // path reports empty ids.
                if (jsonObject.has("identity_code") && jsonObject.has("identity_name")) {
                    idCode = jsonObject.getString("identity_code");
                    idName = jsonObject.getString("identity_name");
                }
                int errorCode = jsonObject.getInt("error_code");
                String errorMsg = jsonObject.getString("errorMessage");
                ocrCallback.onOcrFinish(errorCode, errorMsg, idCode, idName);
            } catch (JSONException e) {
                ocrCallback.onOcrFinish(ResultCode.JSON_ERROR.first, ResultCode.JSON_ERROR.second, "", "");
                e.printStackTrace();
            }
            // Cleared after dispatch so each OCR callback is one-shot; if both callbacks are set,
            // both receive the same result.
            ocrCallback = null;
        }

        if (h5Callback != null) {
            finishCallback = finish;
            h5Callback.onResult(jsonObject);
            h5Callback = null;
        }
    }

    public final void onUploadVideoFinish(final int errorCode, final String errorMsg, final String tosKey) {
        BLog.d("BytedCert", "onUploadVideoFinish errorCode: " + errorCode + ",errorMsg: " + errorMsg);
        // Results are dropped when no upload callback was configured.
        if (uploadVideoCallback == null) {return; }
        getInstance().executeInMainThread(new Runnable() {
            @Override
            public void run() {
                // The token is read when the runnable runs on the main thread, not when the upload
                // finished.
                uploadVideoCallback.onUploadFinsh(getCertInfo().bytedToken, errorCode, errorMsg, tosKey);
            }
        });
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final void executeInMainThread(Runnable runnable) {
        if (mainHandler != null) {
            // post queues the runnable and returns, so it runs later even when called from the
            // main thread.
            mainHandler.post(runnable);
        }
    }
}
