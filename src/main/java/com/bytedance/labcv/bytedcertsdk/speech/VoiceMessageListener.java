package com.bytedance.labcv.bytedcertsdk.speech;

import android.media.MediaPlayer;

import com.bytedance.labcv.bytedcertsdk.listener.MessageListener;
import com.bytedance.labcv.bytedcertsdk.utils.BLog;

import java.io.File;

/**
 * Speaks the liveness prompts from the downloaded voice resources: each prompt has a recording in
 * the resource directory named after its text (".mp3", ".wav" or ".ogg"). A new prompt cuts off the
 * one playing; a prompt without a recording is skipped.
 */
public class VoiceMessageListener implements MessageListener {
    private static final String[] EXTENSIONS = {".mp3", ".wav", ".ogg"};
    private final File resourceDir;
    private MediaPlayer player;

    public VoiceMessageListener(String resourcePath) {
        resourceDir = new File(resourcePath);
    }

    @Override
    public synchronized void onMessage(String message) {
        File clip = findClip(message);
        if (clip == null) {
            return;
        }
        stop();
        try {
            player = new MediaPlayer();
            player.setDataSource(clip.getAbsolutePath());
            player.prepare();
            player.start();
        } catch (Exception e) {
            BLog.w("BytedCert", "voice prompt failed: " + e.getMessage());
            stop();
        }
    }

    @Override
    public synchronized void onComplete() {
        stop();
    }

    private File findClip(String message) {
        if (message == null || message.isEmpty()) {
            return null;
        }
        for (String extension : EXTENSIONS) {
            File file = new File(resourceDir, message + extension);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
