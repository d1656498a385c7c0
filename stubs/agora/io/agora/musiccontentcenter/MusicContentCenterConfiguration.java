// Stand-in for Agora RTC 4.x io.agora.musiccontentcenter.MusicContentCenterConfiguration.
package io.agora.musiccontentcenter;

public class MusicContentCenterConfiguration {
    public String appId;
    public String token;
    public long mccUid;
    public IMusicContentCenterEventHandler eventHandler;
}
