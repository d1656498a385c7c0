// Stand-in for Agora RTC 4.x io.agora.musiccontentcenter.Music.
package io.agora.musiccontentcenter;

public class Music {
    public long songCode;
    public String name;
    public String singer;
    public String poster;
    public String releaseTime;
    public int durationS;
    public int type;
    public int pitchType;
}
