// Stand-in for the Agora music content center implementation behind IAgoraMusicContentCenter.
package io.agora.musiccontentcenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Preloading marks a song as available at once (there is no file); lyrics come back with an empty url. */
class MusicContentCenterImpl extends IAgoraMusicContentCenter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private IMusicContentCenterEventHandler handler;
    private final Set<Long> preloaded = Collections.synchronizedSet(new HashSet<Long>());

    @Override
    public int initialize(MusicContentCenterConfiguration configuration) {
        if (configuration == null || TextUtils.isEmpty(configuration.appId)) return -2;
        handler = configuration.eventHandler;
        return 0;
    }

    @Override
    public IAgoraMusicPlayer createMusicPlayer() {
        return new MusicPlayerImpl(this);
    }

    boolean has(long songCode) {
        return preloaded.contains(songCode);
    }

    @Override
    public int isPreloaded(long songCode) {
        return has(songCode) ? 0 : -1;
    }

    @Override
    public int preload(long songCode, String jsonOption) {
        preloaded.add(songCode);
        String requestId = UUID.randomUUID().toString();
        answer(h -> h.onPreLoadEvent(requestId, songCode, 100, "", 0, 0));
        return 0;
    }

    @Override
    public String getLyric(long songCode, int lyricType) {
        String requestId = UUID.randomUUID().toString();
        answer(h -> h.onLyricResult(requestId, songCode, "", 0));
        return requestId;
    }

    @Override
    public String getMusicCharts() {
        String requestId = UUID.randomUUID().toString();
        answer(h -> h.onMusicChartsResult(requestId, new MusicChartInfo[0], 0));
        return requestId;
    }

    @Override
    public String getMusicCollectionByMusicChartId(int musicChartId, int page, int pageSize) {
        String requestId = UUID.randomUUID().toString();
        answer(h -> h.onMusicCollectionResult(requestId, 0, page, pageSize, new Music[0], 0));
        return requestId;
    }

    @Override
    public String searchMusic(String keyword, int page, int pageSize) {
        String requestId = UUID.randomUUID().toString();
        answer(h -> h.onMusicCollectionResult(requestId, 0, page, pageSize, new Music[0], 0));
        return requestId;
    }

    private interface Answer {
        void to(IMusicContentCenterEventHandler handler);
    }

    private void answer(Answer answer) {
        MAIN.post(() -> {
            IMusicContentCenterEventHandler h = handler;
            if (h != null) answer.to(h);
        });
    }
}
