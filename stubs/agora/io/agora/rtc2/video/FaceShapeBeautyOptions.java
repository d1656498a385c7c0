// Stand-in for Agora RTC 4.x io.agora.rtc2.video.FaceShapeBeautyOptions (the engine's face-shaping style; the app takes its defaults).
package io.agora.rtc2.video;

public class FaceShapeBeautyOptions {
}
