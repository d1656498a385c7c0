// Stand-in for Agora RTC 4.x io.agora.musiccontentcenter.IAgoraMusicContentCenter (a small seeded catalogue with lyrics; see MusicContentCenterImpl).
package io.agora.musiccontentcenter;

import io.agora.rtc2.RtcEngine;

/** Answers through the configured event handler on the main looper; requests return a request id. */
public abstract class IAgoraMusicContentCenter {
    private static IAgoraMusicContentCenter instance;

    public static synchronized IAgoraMusicContentCenter create(RtcEngine engine) {
        if (instance == null) instance = new MusicContentCenterImpl();
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public abstract int initialize(MusicContentCenterConfiguration configuration);

    public abstract IAgoraMusicPlayer createMusicPlayer();

    /** 0 when the song is preloaded. */
    public abstract int isPreloaded(long songCode);

    public abstract int preload(long songCode, String jsonOption);

    public abstract String getLyric(long songCode, int lyricType);

    public abstract String getMusicCharts();

    public abstract String getMusicCollectionByMusicChartId(int musicChartId, int page, int pageSize);

    public abstract String searchMusic(String keyword, int page, int pageSize);
}
