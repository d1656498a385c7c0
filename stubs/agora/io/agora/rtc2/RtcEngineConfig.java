// Stand-in for Agora RTC 4.x io.agora.rtc2.RtcEngineConfig.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
}
