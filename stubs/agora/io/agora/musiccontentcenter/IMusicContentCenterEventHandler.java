// Stand-in for Agora RTC 4.x io.agora.musiccontentcenter.IMusicContentCenterEventHandler.
package io.agora.musiccontentcenter;

public interface IMusicContentCenterEventHandler {
    void onPreLoadEvent(String requestId, long songCode, int percent, String lyricUrl, int status, int errorCode);

    void onMusicCollectionResult(String requestId, int status, int page, int pageSize, Music[] list, int total);

    void onMusicChartsResult(String requestId, MusicChartInfo[] list, int errorCode);

    void onLyricResult(String requestId, long songCode, String lyricUrl, int errorCode);

    void onSongSimpleInfoResult(String requestId, long songCode, String simpleInfo, int errorCode);
}
