// Stand-in for Agora RTC 4.x io.agora.rtc2.video.BeautyOptions (the levels of the engine's face beauty, 0 to 1).
package io.agora.rtc2.video;

public class BeautyOptions {
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;
}
