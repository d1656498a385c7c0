// Stand-in for the cert SDK's native reflection-liveness engine (JNI library not available): the screen flashes a fixed colour sequence and the face passes.
package com.bytedance.labcv.bytedcertsdk.cvlibrary;

/**
 * Runs the reflection stage over the frames it is given: a start frame (callback 51), then
 * {@link #FLASH_FRAMES} frames flashing colours (callback 52 with the colour and progress), then
 * success (callback 53, error code 203).
 */
public class ReflectionLiveness {
    private static final int[] COLORS = {0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00};
    private static final int FRAMES_PER_COLOR = 4;
    private static final int FLASH_FRAMES = COLORS.length * FRAMES_PER_COLOR;

    private long handle;
    private int frames;
    private float durationSeconds;

    public synchronized long native_RL_CreateHandler() {
        handle = FaceLiveness.HANDLES.incrementAndGet();
        frames = 0;
        return handle;
    }

    public synchronized int native_RL_SetModel(long handle, int type, String modelPath) {
        return handle == this.handle ? 0 : -1;
    }

    /** Option 5 is the stage's time limit in seconds. */
    public synchronized int native_RL_SetConfig(long handle, int option, float value) {
        if (handle != this.handle) {
            return -1;
        }
        if (option == 5) {
            durationSeconds = value;
        }
        return 0;
    }

    public synchronized int native_RL_ResetHandle(long handle, int type) {
        if (handle != this.handle || handle == 0) {
            return -1;
        }
        frames = 0;
        return 0;
    }

    /** data receives callback type, error code, prompt index, colour, and progress as a fraction. */
    public synchronized int native_RL_DoPredict(long handle, byte[] buffer, int offset, int width, int height, int stride,
                                                int format, int[] data) {
        if (handle != this.handle || handle == 0) {
            return -1;
        }
        frames++;
        data[1] = 0;
        data[2] = -1;
        data[3] = -1;
        data[4] = 0;
        data[5] = FLASH_FRAMES;
        if (frames == 1) {
            data[0] = 51;
        } else if (frames <= FLASH_FRAMES + 1) {
            int flashed = frames - 2;
            data[0] = 52;
            data[3] = COLORS[flashed / FRAMES_PER_COLOR];
            data[4] = flashed;
        } else {
            data[0] = 53;
            data[1] = 203;
            data[4] = FLASH_FRAMES;
        }
        return 0;
    }

    public synchronized int native_RL_ReleaseHandle(long handle) {
        if (handle != this.handle) {
            return -1;
        }
        this.handle = 0;
        return 0;
    }
}
