// Stand-in for Agora RTC 4.x io.agora.musiccontentcenter.IAgoraMusicPlayer (player of content-center songs, no media).
package io.agora.musiccontentcenter;

import io.agora.mediaplayer.IMediaPlayerObserver;

public interface IAgoraMusicPlayer {
    int open(long songCode, long startPos);

    int play();

    int stop();

    int destroy();

    long getDuration();

    long getPlayPosition();

    int getMediaPlayerId();

    int adjustPlayoutVolume(int volume);

    int adjustPublishSignalVolume(int volume);

    int setAudioDualMonoMode(int mode);

    int selectAudioTrack(int index);

    int registerPlayerObserver(IMediaPlayerObserver observer);

    int unRegisterPlayerObserver(IMediaPlayerObserver observer);
}
