// Stand-in for the Agora music content center implementation behind IAgoraMusicContentCenter.
package io.agora.musiccontentcenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A small seeded catalogue (the song room server's song codes): searched by name or singer, listed by
 * chart, each song with its LRC lyrics. Preloading marks a known song as available at once (there is
 * no media file) and answers the lyrics' url, a file written under the temp folder.
 */
class MusicContentCenterImpl extends IAgoraMusicContentCenter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** code, name, singer, type ("1" dual-mono, "4"/"6" multi-track, else single), seconds, then the lyric lines. */
    static final String[][] SONGS = {
            {"60001", "晴天小调", "林一", "1", "238", "窗外的阳光刚刚好", "我们走在放学的路上", "你笑着说起明天", "晴天里有你就很好"},
            {"60002", "海边的风", "周小禾", "4", "215", "海边的风吹过发梢", "浪花一遍遍说着你好", "把心事交给潮汐", "等你在沙滩上奔跑"},
            {"60003", "夜空里的光", "陈星", "6", "246", "夜空里有一束光", "照亮我回家的方向", "你是那颗星星", "陪我走过漫长"},
            {"60004", "小城故事多", "王可", "1", "201", "小城的街道不长", "故事却写满了墙", "你我在这里相遇", "从此多了一份念想"},
            {"60005", "想把你写成歌", "李暖", "4", "229", "想把你写成一首歌", "每个音符都是快乐", "唱给风也唱给你", "让全世界都听得见"},
            {"60006", "七月的雨", "许南", "2", "198", "七月的雨落在窗前", "像你说过的那些诺言", "雨停了天也晴了", "我还在原地等你出现"},
            {"60007", "一起去看海", "赵遥", "1", "254", "背上行囊一起去看海", "把烦恼都留在昨天", "海风轻轻吹过来", "你的手就在我身边"},
            {"60008", "慢慢喜欢你", "孙澈", "6", "263", "慢慢地靠近你", "慢慢地懂得你", "时间会告诉我们", "慢慢喜欢就是永远"},
            {"60009", "远方的信", "吴歌", "2", "222", "远方寄来一封信", "字里行间都是想念", "我把它读了又读", "仿佛你就在眼前"},
            {"60010", "晚风告白", "郑青", "4", "207", "晚风吹过街角", "我鼓起勇气说出口", "你低头笑了笑", "这一刻刚刚好"},
    };
    /** The charts: name and type; chart 1 lists every song, chart 2 the shorter ones. */
    static final String[][] CHARTS = {{"热门榜", "1"}, {"新歌榜", "2"}};

    private IMusicContentCenterEventHandler handler;
    private final Set<Long> preloaded = Collections.synchronizedSet(new HashSet<Long>());

    static String[] song(long songCode) {
        for (String[] s : SONGS) if (s[0].equals(String.valueOf(songCode))) return s;
        return null;
    }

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

    /** A catalogue song is ready at once (status 0, with its lyrics' url); an unknown one fails (status 1). */
    @Override
    public int preload(long songCode, String jsonOption) {
        String requestId = UUID.randomUUID().toString();
        if (song(songCode) == null) {
            answer(h -> h.onPreLoadEvent(requestId, songCode, 0, "", 1, 0));
            return 0;
        }
        preloaded.add(songCode);
        String lyricUrl = lyricUrl(songCode);
        answer(h -> h.onPreLoadEvent(requestId, songCode, 100, lyricUrl, 0, 0));
        return 0;
    }

    @Override
    public String getLyric(long songCode, int lyricType) {
        String requestId = UUID.randomUUID().toString();
        String lyricUrl = lyricUrl(songCode);
        answer(h -> h.onLyricResult(requestId, songCode, lyricUrl, lyricUrl.isEmpty() ? 1 : 0));
        return requestId;
    }

    @Override
    public String getMusicCharts() {
        String requestId = UUID.randomUUID().toString();
        MusicChartInfo[] charts = new MusicChartInfo[CHARTS.length];
        for (int i = 0; i < CHARTS.length; i++) {
            charts[i] = new MusicChartInfo();
            charts[i].name = CHARTS[i][0];
            charts[i].type = Integer.parseInt(CHARTS[i][1]);
        }
        answer(h -> h.onMusicChartsResult(requestId, charts, 0));
        return requestId;
    }

    @Override
    public String getMusicCollectionByMusicChartId(int musicChartId, int page, int pageSize) {
        List<String[]> songs = new ArrayList<>();
        for (String[] s : SONGS) if (musicChartId == 1 || (musicChartId == 2 && Integer.parseInt(s[4]) < 230)) songs.add(s);
        return collection(songs, page, pageSize);
    }

    /** Songs whose name or singer contains the keyword (all songs for an empty keyword). */
    @Override
    public String searchMusic(String keyword, int page, int pageSize) {
        String key = keyword == null ? "" : keyword.trim();
        List<String[]> songs = new ArrayList<>();
        for (String[] s : SONGS) if (s[1].contains(key) || s[2].contains(key)) songs.add(s);
        return collection(songs, page, pageSize);
    }

    /** Answers page [page] (from 1) of [songs]. */
    private String collection(List<String[]> songs, int page, int pageSize) {
        String requestId = UUID.randomUUID().toString();
        int size = pageSize <= 0 ? songs.size() : pageSize;
        int from = Math.min(songs.size(), Math.max(0, page - 1) * size);
        List<String[]> shown = songs.subList(from, Math.min(songs.size(), from + size));
        Music[] list = new Music[shown.size()];
        for (int i = 0; i < list.length; i++) {
            String[] s = shown.get(i);
            Music m = new Music();
            m.songCode = Long.parseLong(s[0]);
            m.name = s[1];
            m.singer = s[2];
            m.poster = "";
            m.releaseTime = "2024-05-20";
            m.type = Integer.parseInt(s[3]);
            m.durationS = Integer.parseInt(s[4]);
            m.pitchType = 1;
            list[i] = m;
        }
        int total = songs.size();
        answer(h -> h.onMusicCollectionResult(requestId, 0, page, size, list, total));
        return requestId;
    }

    /** The url of the song's LRC lyrics, written on first use; "" for an unknown song. */
    private static String lyricUrl(long songCode) {
        String[] s = song(songCode);
        if (s == null) return "";
        File file = new File(new File(System.getProperty("java.io.tmpdir"), "agora-lyrics"), songCode + ".lrc");
        if (!file.exists()) {
            StringBuilder lrc = new StringBuilder("[ti:" + s[1] + "]\n[ar:" + s[2] + "]\n");
            int seconds = Integer.parseInt(s[4]);
            int lines = s.length - 5;
            for (int i = 0; i < lines; i++) {
                int at = 5 + i * (seconds - 10) / lines;
                lrc.append(String.format(java.util.Locale.ROOT, "[%02d:%02d.00]%s\n", at / 60, at % 60, s[5 + i]));
            }
            try {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), lrc.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                return "";
            }
        }
        return file.toURI().toString();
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
