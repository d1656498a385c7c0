// Stand-in for Agora RTC 4.x io.agora.mediaplayer.data.PlayerUpdatedInfo.
package io.agora.mediaplayer.data;

public class PlayerUpdatedInfo {
    public String playerId;
    public String deviceId;
}
