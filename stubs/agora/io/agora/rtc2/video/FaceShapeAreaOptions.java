// Stand-in for Agora RTC 4.x io.agora.rtc2.video.FaceShapeAreaOptions (one face area the engine reshapes, and how strongly, 0 to 100).
package io.agora.rtc2.video;

public class FaceShapeAreaOptions {
    public static final int FACE_SHAPE_AREA_FACECONTOUR = 102;
    public static final int FACE_SHAPE_AREA_MANDIBLE = 107;
    public static final int FACE_SHAPE_AREA_EYESCALE = 200;

    public int shapeArea;
    public int shapeIntensity;

    public FaceShapeAreaOptions(int shapeArea, int shapeIntensity) {
        this.shapeArea = shapeArea;
        this.shapeIntensity = shapeIntensity;
    }
}
