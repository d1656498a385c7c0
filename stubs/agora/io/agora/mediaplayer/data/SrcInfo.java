// Stand-in for Agora RTC 4.x io.agora.mediaplayer.data.SrcInfo.
package io.agora.mediaplayer.data;

public class SrcInfo {
    public int bitrateInKbps;
    public String name;
}
