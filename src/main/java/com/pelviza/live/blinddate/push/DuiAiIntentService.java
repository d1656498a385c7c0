/*
 * Receives Getui push SDK callbacks and stores the push client id in preferences once per service
 * start. Most callbacks are empty; command results are only logged at debug level.
 */
package com.pelviza.live.blinddate.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import unnamed.Logger;
import unnamed.PreferenceStore;

public class DuiAiIntentService extends GTIntentService {
    public final String tag = DuiAiIntentService.class.getSimpleName();
    /**
     * Set once a client id has been stored, and cleared on create and on each start command.
     */
    public boolean clientIdSaved = false;

    @Override
    public void onCreate() {
        super.onCreate();
        clientIdSaved = false;
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // Empty ids are ignored, and later ids in the same run are not written.
        if (!TextUtils.isEmpty(clientId) && !clientIdSaved) {
            PreferenceStore.put("key_unique_client_id", clientId);
            clientIdSaved = true;
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.debug(tag, "onReceiveCommandResult -> " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each new start command allows the next client id to be stored again.
        clientIdSaved = false;
        return super.onStartCommand(intent, flags, startId);
    }
}
