// Stand-in for Agora RTC 4.x io.agora.rtc2.video.CameraCapturerConfiguration.
package io.agora.rtc2.video;

public class CameraCapturerConfiguration {

    public enum CAMERA_DIRECTION {
        CAMERA_REAR, CAMERA_FRONT
    }

    public CAMERA_DIRECTION cameraDirection;
    public boolean followEncodeDimensionRatio = true;

    public CameraCapturerConfiguration(CAMERA_DIRECTION cameraDirection) {
        this.cameraDirection = cameraDirection;
    }
}
