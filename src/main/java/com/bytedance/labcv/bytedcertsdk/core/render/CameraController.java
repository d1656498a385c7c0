/*
 * Drives the liveness screen's preview on the GL thread. onSurfaceCreated builds a shader program
 * and an external texture wrapped in a SurfaceTexture, the camera draws into that texture, and
 * each new camera image triggers one onDrawFrame that paints it over the whole view, rotated and
 * mirrored to match the sensor. Alongside this, the camera's preview callbacks go to a
 * CameraFrameHandler, which converts them for the liveness controller. The preview starts only
 * once a task has set previewRequested and, with a real camera, the texture exists, so these two
 * may happen in either order. The liveness setters return -1 while no controller exists.
 */
package com.bytedance.labcv.bytedcertsdk.core.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.bytedance.labcv.bytedcertsdk.core.camera.CameraWrapper;
import com.bytedance.labcv.bytedcertsdk.liveness.action.FaceLivenessController;
import com.bytedance.labcv.bytedcertsdk.liveness.action.LivenessControllerBase;
import com.bytedance.labcv.bytedcertsdk.model.LiveInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Joins the camera, the GL preview and the liveness controller of the liveness screen. The
 * preview is drawn on the GLSurfaceView from a camera texture; the preview frames go through the
 * frame handler to the liveness controller while detection is not paused.
 */
public class CameraController implements GLSurfaceView.Renderer {

    /** Told when the preview size changed, so the screen can lay the preview out again. */
    public interface LayoutListener {
        void onLayoutChanged();
    }

    /**
     * Passes positions through unchanged and transforms the texture coordinates by the
     * SurfaceTexture's matrix.
     */
    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";
    /**
     * A camera SurfaceTexture can be sampled only through samplerExternalOES, which needs this
     * extension.
     */
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES uTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";
    /**
     * The four corners of clip space in triangle-strip order (bottom-left, bottom-right, top-left,
     * top-right), covering the view with two triangles.
     */
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    public Context context;
    public LayoutListener layoutListener;
    public GLSurfaceView glSurfaceView;
    public final CameraWrapper camera = new CameraWrapper();
    public volatile CameraFrameHandler frameHandler;
    /**
     * Read by the frame thread for each frame, and replaced when reset creates a new controller.
     */
    public volatile LivenessControllerBase livenessController;
    /**
     * Status returned by the controller's initialize; per the base class, 0 means success.
     */
    public int initErrorCode;
    /** Preview sizes as "WxH"; previewSizeIndex picks the one used. */
    public List<String> previewSizes = new ArrayList<>();
    public int previewSizeIndex;
    public int cameraId = 1;
    public boolean fitScreenRatio;
    /** 1 starts the preview through CameraPreviewTask; otherwise it is resumed with CameraResumeTask. */
    public int startMode;
    public volatile boolean paused;
    public volatile boolean previewStarted;
    volatile boolean previewRequested;

    private LivenessControllerBase.PromptListener promptListener;
    private SurfaceTexture surfaceTexture;
    private int textureId;
    private int program;
    private final float[] texMatrix = new float[16];
    private FloatBuffer positions;
    private FloatBuffer texCoords;

    public CameraController(Context context, LayoutListener layoutListener, GLSurfaceView glSurfaceView) {
        this.context = context;
        this.layoutListener = layoutListener;
        this.glSurfaceView = glSurfaceView;
        // The ES version must be set before setRenderer; when-dirty mode draws only when
        // requestRender is called, here once for each new camera image.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(this);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Made at once, so the setters and prompts work before the preview starts.
        createLivenessController();
    }

    /** Starts a new attempt; after a pause released the liveness controller a new one is made. */
    public void reset() {
        if (livenessController == null) {
            createLivenessController();
        } else {
            livenessController.reset();
        }
    }

    public void setPromptListener(LivenessControllerBase.PromptListener listener) {
        promptListener = listener;
        // The listener is also stored in promptListener, so a controller created later by reset
        // gets the same one.
        if (livenessController != null) {
            livenessController.promptReporter.listener = listener;
        }
    }

    public int setLiveInfo(LiveInfo liveInfo) {
        return livenessController == null ? -1 : livenessController.applyLiveInfo(liveInfo);
    }

    public int setActions(int[] actions, float[] thresholds) {
        return livenessController == null ? -1 : livenessController.configure(actions, thresholds);
    }

    /** Starts detection from the beginning of the session. */
    public int startDetection() {
        return livenessController == null ? -1 : livenessController.reset();
    }

    private void createLivenessController() {
        LivenessControllerBase controller = new FaceLivenessController();
        // The listener is attached before initialize, so prompts sent during initialization are
        // not lost.
        controller.promptReporter.listener = promptListener;
        initErrorCode = controller.initialize(context);
        livenessController = controller;
    }

    /** GL thread: starts the preview once requested and, with a camera, once the texture exists. */
    void startPreviewIfReady() {
        // && binds tighter than ||, so this returns when the preview is not requested, or when a
        // camera is open but the texture is missing; with no camera, blank frames start even
        // before the surface exists.
        if (!previewRequested || camera.camera != null && surfaceTexture == null) {
            return;
        }
        if (previewSizes.isEmpty()) {
            // Default size when none was chosen.
            previewSizes.add("640x480");
        }
        // An index out of range falls back to the first size.
        int index = previewSizeIndex < 0 || previewSizeIndex >= previewSizes.size() ? 0 : previewSizeIndex;
        // For example, "1280x720" gives width 1280 and height 720.
        String[] size = previewSizes.get(index).split("x");
        int width = Integer.parseInt(size[0]);
        int height = Integer.parseInt(size[1]);
        CameraFrameHandler handler = frameHandler;
        if (handler == null) {
            // Made only on the first start; later starts update the same handler.
            handler = new CameraFrameHandler();
            frameHandler = handler;
        }
        // Size and orientation are set before the preview starts, so the first frames are
        // converted at the right size.
        handler.width = width;
        handler.height = height;
        // Front cameras turn the other way: 270 becomes 90 and 90 becomes 270, while 0 and 180
        // stay as they are; back cameras use the orientation unchanged.
        handler.rotation = camera.frontFacing ? (360 - camera.orientation) % 360 : camera.orientation;
        handler.mirror = camera.frontFacing;
        handler.controller = this;
        camera.startPreview(surfaceTexture, width, height, handler);
        // Set even when blank frames stand in for the camera.
        previewStarted = true;
        if (layoutListener != null) {
            layoutListener.onLayoutChanged();
        }
    }

    /** GL thread: frees the preview texture; the next surface makes a new one. */
    void releaseTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = buildProgram();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // A recreated surface comes back here, so any earlier texture is freed before the new one
        // replaces it.
        releaseTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture texture) {
                // Each camera image asks for one draw, which matches the when-dirty render mode.
                glSurfaceView.requestRender();
            }
        });
        positions = floats(QUAD);
        // Starts a preview that was requested before the surface existed.
        startPreviewIfReady();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        SurfaceTexture texture = surfaceTexture;
        // Only black is drawn until the texture exists and the program has linked.
        if (texture == null || program == 0) {
            return;
        }
        // Latches the newest camera image into the texture; this must run on the GL thread that
        // owns it.
        texture.updateTexImage();
        texture.getTransformMatrix(texMatrix);
        // Rebuilt each frame from the camera's current orientation and facing.
        texCoords = floats(rotatedTexCoords(camera.orientation, camera.frontFacing));
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        // Draws the four QUAD corners as a strip of two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /** Texture corners for the quad, turned by the sensor orientation and mirrored for the front camera. */
    private static float[] rotatedTexCoords(int orientation, boolean mirror) {
        float[] coords = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
        // Each quarter turn maps (u, v) to (v, 1 - u); with orientation 90, the corner (1, 0)
        // becomes (0, 0) and (0, 0) becomes (0, 1). An orientation that is not a multiple of 90 is
        // rounded down.
        for (int turn = 0; turn < orientation / 90; turn++) {
            for (int i = 0; i < coords.length; i += 2) {
                float u = coords[i];
                coords[i] = coords[i + 1];
                coords[i + 1] = 1f - u;
            }
        }
        if (mirror) {
            // Flips u after the rotation, so the front camera shows a mirror image.
            for (int i = 0; i < coords.length; i += 2) {
                coords[i] = 1f - coords[i];
            }
        }
        return coords;
    }

    private static FloatBuffer floats(float[] values) {
        // GL reads vertex data from native memory, so the buffer is direct and in native byte
        // order; resetting the position to 0 makes GL read from the start.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int buildProgram() {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link returns 0, which onDrawFrame treats as nothing to draw.
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
