package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.page.live.ktv.dialog.MusicSettingDialog

class MusicSettingCallback(private val activity: BaseLiveSingActivity) : MusicSettingDialog.Callback2 {
    override fun onMicVolumeChanged(volume: Int) {
        // Each setting is stored on the activity first. It is then applied to songManager; a null
        // manager skips only that step.
        BaseLiveSingActivity.setChatMessageLimit(activity, volume)
        activity.songManager?.let { it.setRecordingVolume(volume) }
    }

    override fun onAudioEffectChanged(playFlag: Int) {
        BaseLiveSingActivity.setPlayFlags(activity, playFlag)
        activity.songManager?.setAudioEffectPreset(playFlag)
    }

    override fun onMusicVolumeChanged(volume: Int) {
        BaseLiveSingActivity.setGiftMessageLimit(activity, volume)
        activity.songManager?.setPlayoutVolume(volume)
    }

    override fun onOriginalChanged(switchTrack: Boolean) {
        BaseLiveSingActivity.setSongPlaying(activity, switchTrack)
        // The flag is stored either way, but the track is switched only for multi-track songs, and
        // only when the one playing is not the one asked for (selectOriginalTrack toggles).
        if (activity.songManager != null && activity.songManager!!.isMultiTrackSong() && activity.songManager!!.isOriginalTrack != switchTrack) {
            activity.songManager?.selectOriginalTrack()
        }
    }
}
