// Stand-in for Agora RTC 4.x io.agora.rtc2.ChannelMediaOptions (unset fields stay null and change nothing).
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Boolean publishMediaPlayerAudioTrack;
    public Integer publishMediaPlayerId;
}
