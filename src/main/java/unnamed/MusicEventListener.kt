/*
 * Declares eight song-room callbacks: collections, charts and lyrics tagged with a nullable
 * request id, the playing song and its changes, progress in Long units, preload results and
 * completion. None has a body, so implementers override all eight.
 */
package unnamed

import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.entity.ktv.MusicChartEntity
import com.pelviza.live.blinddate.entity.ktv.MusicEntity

/** The song room's music events, as [MusicEventDispatcher] hands them to its listeners. */
interface MusicEventListener {
    fun postMusicCollection(requestId: String?, musics: ArrayList<MusicEntity>)
    fun postCompleted()
    fun postLyric(requestId: String?, lyricContent: String?)
    fun postMusicPlay(music: LiveMemberMusicEntity)
    fun postProgress(total: Long, current: Long)
    fun postPreload(code: Long, url: String?)
    fun postMusicChanged(music: LiveMemberMusicEntity)
    fun postMusicCharts(requestId: String?, musicCharts: ArrayList<MusicChartEntity>)
}
