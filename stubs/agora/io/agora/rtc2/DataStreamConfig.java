// Stand-in for Agora RTC 4.x io.agora.rtc2.DataStreamConfig.
package io.agora.rtc2;

public class DataStreamConfig {
    public boolean syncWithAudio = false;
    public boolean ordered = false;
}
