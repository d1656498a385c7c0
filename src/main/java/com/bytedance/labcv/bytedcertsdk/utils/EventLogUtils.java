/*
 * Builds analytics events for the verification flow and sends them through AppLog. Each named
 * helper packs its arguments into a JSONObject, mostly with flags as the strings "1" and "0", and
 * hands it to onEvent(String, JSONObject). Every other overload also ends in that method, which
 * stamps common fields onto the object before sending.
 */
package com.bytedance.labcv.bytedcertsdk.utils;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogUtils {

    public static String flow;
    public static JSONObject eventParams;
    public static String module="";
    /*****************************************************
     * onAuthVerifyStartEvent
     * 参数: verify_type, text_speech_switch, ref_source
     * ******************************************************/
    public static void onAuthVerifyStartEvent(String verifyType,boolean refSource,boolean speechSwitch){
        try {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("verify_type",verifyType);
            paramsJson.put("text_speech_switch",speechSwitch?"1":"0");
            paramsJson.put("ref_source",refSource?"1":"0");
            onEvent("client_auth_verify_start",paramsJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*****************************************************
     * onAuthVerifyEndEvent
     * auth_verify_result 1 成功 0 失败
     * auth_verify_fail_code 失败code
     * auth_verify_fail_msg 失败描述
     * ******************************************************/
    public static void onAuthVerifyEndEvent(boolean isSuccess,int failCode,String failMsg){
        try {
            JSONObject paramsJson = new JSONObject();
            // A null failMsg leaves this key out, because org.json's put with a null value removes
            // the mapping.
            paramsJson.put("auth_verify_fail_msg",failMsg);
            // The fail code is sent as a string, unlike onFaceLiveResultDialogShowEvent, which
            // puts the raw int.
            paramsJson.put("auth_verify_fail_code",String.valueOf(failCode));
            paramsJson.put("auth_verify_result",isSuccess?"1":"0");
            onEvent("client_auth_verify_end",paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*****************************************************
     * onLivePromptInfoEvent
     * action_info  当前动作指令
     * prompt_info  当前动作指令下的提示信息
     * ******************************************************/
    public static void onLivePromptInfoEvent(String actionInfo,String promptInfo){
        try {
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("action_info",actionInfo);
            paramsJson.put("prompt_info",promptInfo);
            onEvent("client_live_prompt_show",paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*****************************************************
     * onFaceLiveResultDialogShowEvent
     * live_fail_code 活体检测失败code
     * live_fail_msg 活体检测失败描述
     * ******************************************************/
    public static void onFaceLiveResultDialogShowEvent(String msg,int code){
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("live_fail_code",code);
            paramsJson.put("live_fail_msg",msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send sits outside the try, so a failed put still emits the event with whatever
        // fields were already added.
        onEvent("client_live_result_dialog_show",paramsJson);
    }

    public static void onCertRequestStartEvent(String requestType){
        String eventName="client";
        // The event name is built from the request type, so "face" gives client_face_start.
        // onCertRequestEndEvent builds the matching name with an _end suffix.
        eventName =eventName+"_"+requestType + "_start";
        onEvent(eventName,new JSONObject());
    }

    /*****************************************************
     * onCertRequestEndEvent
     * is_finish 1 走完，0 未走完
     * error_code 错误码
     * fail_reason 错误信息
     * cost_time 请求耗时
     * log_id 请求的log id
     * ******************************************************/
    public static void onCertRequestEndEvent(String requestType, Long duration, boolean is_finish,int errCode,String failReason,String traceId){
        String eventName="client";
        eventName =eventName+"_"+requestType + "_end";
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("is_finish",is_finish?"1":"0");
            paramsJson.put("error_code",String.valueOf(errCode));
            paramsJson.put("fail_reason",failReason);
            // duration must not be null: toString would throw before any event is sent, and the
            // catch handles only JSONException.
            paramsJson.put("cost_time",duration.toString());
            paramsJson.put("log_id",traceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onEvent(eventName,paramsJson);
    }

    public static void onEvent(String tag,String params){
        try {
            // Text that is not valid JSON is caught and printed, and no event is sent. The broad
            // catch also swallows anything thrown while sending.
            JSONObject paramsJson = new JSONObject(params);
            onEvent(tag,paramsJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onCommonEvent(String tag){
        JSONObject paramsJson = new JSONObject();
        onEvent(tag,paramsJson);
    }
    public static void onEvent(String tag, Map<String,String> params){
        JSONObject paramsJson = new JSONObject();
        try {
            for (Map.Entry<String,String> entry:params.entrySet()){
                // Entries with a null or empty key or value are left out. A null map throws inside
                // the try, so nothing is sent.
                if (!TextUtils.isEmpty(entry.getKey())&&!TextUtils.isEmpty(entry.getValue())){
                    paramsJson.put(entry.getKey(),entry.getValue());
                }
            }
            onEvent(tag,paramsJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(String tag, JSONObject params){

        // The caller's object is modified in place: the common fields below are added to it and
        // overwrite any keys of the same name.
        if (params ==null ){
            params = new JSONObject();
        }
        try {
            params.put("params_for_special", "uc_login");
            params.put("uc_verify_action_time",System.currentTimeMillis());
            params.put("sdk_version", "1.6.2");
            // account_id is read from the cert info held by the face live manager singleton at the
            // moment of sending.
            params.put("account_id", BytedFaceLiveManager.getInstance().getCertInfo().accountId);
            params.put("sdk_type", "sdk");
            // If any put above fails, the JSONException skips this call, so the event is not sent.
            AppLog.onEventV3(tag,params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
