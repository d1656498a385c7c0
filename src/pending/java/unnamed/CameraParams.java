/*
 * Holds mutable camera input settings with defaults: camera input, a front camera set in the
 * constructor, an external OES texture, and rotations that flip vertically for input and output
 * but not for display. The setters assign the fields directly, without checks.
 */
package unnamed;

public abstract class CameraParams {

    /**
     * 默认开启相机
     */

    public InputType inputType = InputType.EXTERNAL_INPUT_TYPE_CAMERA;

    public CameraFacing cameraFacing;/* 前后相机 */

    public TextureType textureType = TextureType.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE;

    public Rotation inputRotation = Rotation.CCROT0_FLIPVERTICAL;

    public Rotation displayRotation = Rotation.CCROT0;

    public Rotation outputRotation = Rotation.CCROT0_FLIPVERTICAL;

    /**
     * rotation starts at 0 and degrees at 90, and neither setter checks the range.
     */
    public int rotation = 0;


    public int degrees = 90;


    public CameraParams() {
        FrameFormat frameFormat = FrameFormat.FU_FORMAT_NV21_BUFFER;
        cameraFacing = CameraFacing.CAMERA_FRONT;
    }

    public void setCameraFacing(CameraFacing cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    public void setOutputRotation(Rotation outputRotation) {
        this.outputRotation = outputRotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setInputRotation(Rotation inputRotation) {
        this.inputRotation = inputRotation;
    }

    public void setDisplayRotation(Rotation displayRotation) {
        this.displayRotation = displayRotation;
    }
}
