// Stand-in for the cert SDK's native action-liveness engine (JNI library not available): every frame counts as a live face doing the asked motion.
package com.bytedance.labcv.bytedcertsdk.cvlibrary;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs a session over the frames it is given: a few frames finding the face (status 0), then
 * {@link #FRAMES_PER_MOTION} frames for each configured motion (status 2), then the end of the
 * action stage with success (status 3, error code 1).
 */
public class FaceLiveness {
    static final AtomicLong HANDLES = new AtomicLong();
    private static final int FACE_FRAMES = 3;
    private static final int FRAMES_PER_MOTION = 8;

    private long handle;
    private int timeoutSeconds = 10;
    private int[] motions = new int[0];
    private int frames;
    private long startMillis;
    private byte[] lastFrame;
    private int lastWidth;
    private int lastHeight;

    public synchronized long native_FL_CreateHandler() {
        handle = HANDLES.incrementAndGet();
        frames = 0;
        return handle;
    }

    public String native_FL_GetModelName() {
        return "tt_action_liveness.model";
    }

    public synchronized int native_FL_SetModle(long handle, String modelPath) {
        return handle == this.handle ? 0 : -1;
    }

    /** Option 1 sets the timeout (v0, seconds); option 2 sets the first count motions from v0..v3. */
    public synchronized int native_FL_SetParamFromBytes(long handle, int option, int count, int v0, int v1, int v2, int v3) {
        if (handle != this.handle) {
            return -1;
        }
        if (option == 1) {
            timeoutSeconds = v0;
        } else if (option == 2) {
            int[] values = {v0, v1, v2, v3};
            motions = new int[Math.max(0, Math.min(count, 4))];
            System.arraycopy(values, 0, motions, 0, motions.length);
        } else {
            return -2;
        }
        frames = 0;
        return 0;
    }

    /** data receives event type, face id, seconds left, status, prompt code and error code. */
    public synchronized int native_FL_doPredict(long handle, byte[] buffer, int offset, int width, int height, int stride,
                                                int format, int[] data, int maxFaceSize, boolean detectFace, String mode) {
        if (handle != this.handle || handle == 0) {
            return -1;
        }
        if (frames == 0) {
            startMillis = System.currentTimeMillis();
        }
        frames++;
        lastFrame = buffer;
        lastWidth = width;
        lastHeight = height;
        int secondsLeft = Math.max(0, timeoutSeconds - (int) ((System.currentTimeMillis() - startMillis) / 1000));
        int motionFrame = frames - FACE_FRAMES - 1;
        data[1] = 0;
        data[2] = secondsLeft;
        data[4] = 0;
        data[5] = 0;
        if (motionFrame < 0) {
            data[0] = 0;
            data[3] = 0;
        } else if (motionFrame < motions.length * FRAMES_PER_MOTION) {
            data[0] = motions[motionFrame / FRAMES_PER_MOTION];
            data[3] = 2;
        } else {
            data[0] = 0;
            data[3] = 3;
            data[5] = 1;
        }
        return 0;
    }

    /** Copies the last frame (RGBA) into image; imageSize gets its width and height. No audio. */
    public synchronized int native_FL_GetBestFrame(long handle, byte[] image, int[] imageSize, byte[] audio, int[] audioSize) {
        if (handle != this.handle || lastFrame == null) {
            return -1;
        }
        System.arraycopy(lastFrame, 0, image, 0, Math.min(lastFrame.length, image.length));
        imageSize[0] = lastWidth;
        imageSize[1] = lastHeight;
        audioSize[0] = 0;
        audioSize[1] = 0;
        return 0;
    }

    /** The session's result as JSON text. */
    public synchronized String native_FL_GetSdkData(long handle, int timeout, String motionTypes, boolean withImage, String extra) {
        JSONObject json = new JSONObject();
        try {
            json.put("live", handle == this.handle && frames > FACE_FRAMES + motions.length * FRAMES_PER_MOTION);
            json.put("motion_list", motionTypes);
            json.put("liveness_timeout", timeout);
            json.put("frames", frames);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public synchronized String native_FL_GetLogData(long handle) {
        return "fl-" + handle + "-" + frames;
    }

    public synchronized int native_FL_ReleaseHandle(long handle, int option, String extra) {
        if (handle != this.handle) {
            return -1;
        }
        this.handle = 0;
        lastFrame = null;
        return 0;
    }
}
