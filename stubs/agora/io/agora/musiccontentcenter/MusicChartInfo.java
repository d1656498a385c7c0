// Stand-in for Agora RTC 4.x io.agora.musiccontentcenter.MusicChartInfo.
package io.agora.musiccontentcenter;

public class MusicChartInfo {
    public String name;
    public int type;
}
