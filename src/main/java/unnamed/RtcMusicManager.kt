/*
 * Wraps an RTC engine's music content center and tracks which song a room member is singing.
 * initialize, or prepare, which calls it lazily, registers a stream-message handler on the engine.
 * It then builds and configures the content center with the stored user id and token and creates
 * the music player. Stream messages with cmd setLrcTime update or clear memberMusicEntity, and
 * content center callbacks become app entities. Both paths report to listeners through the
 * MusicEventDispatcher, which addCallback and removeCallback manage.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.entity.ktv.MusicChartEntity
import com.pelviza.live.blinddate.entity.ktv.MusicEntity
import io.agora.musiccontentcenter.IAgoraMusicContentCenter
import io.agora.musiccontentcenter.IAgoraMusicPlayer
import io.agora.musiccontentcenter.IMusicContentCenterEventHandler
import io.agora.musiccontentcenter.Music
import io.agora.musiccontentcenter.MusicChartInfo
import io.agora.musiccontentcenter.MusicContentCenterConfiguration
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class RtcMusicManager private constructor(private val context: Context) {
    companion object {
        //这里用@SuppressLint("StaticFieldLeak")忽略Lint检查
        //因为context用的是applicationContext没有内存泄漏问题
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: RtcMusicManager? = null

        /**
         * Lazily creates the shared manager, keeping only the application context, and returns it;
         * once it exists, the context argument of later calls is ignored.
         */
        fun getInstance(context: Context): RtcMusicManager {
            if (instance == null) {
                synchronized(RtcMusicManager::class.java) {
                    instance = RtcMusicManager(context.applicationContext)
                }
            }
            return instance!!
        }
    }

    private var rtcEngine: RtcEngine? = null
    /**
     * Set only in initialize, after the content center has been configured; null until then, or
     * when initialization was skipped or threw first.
     */
    var musicPlayer: IAgoraMusicPlayer? = null
        private set
    var contentCenter: IAgoraMusicContentCenter? = null
        private set
    /**
     * Song currently tracked as being sung, with the singer's user id; set by applyMemberEntity
     * and cleared by resetState or clearMemberEntity.
     */
    var memberMusicEntity: LiveMemberMusicEntity? = null
        private set
    private val musicStore = MusicEventDispatcher()
    /**
     * Last user id and token passed to initialize, kept so prepare can call it again with them.
     */
    private var mccUid = ""
    private var rtcToken = ""


    /**
     * Stores the engine, user id and token unconditionally, but builds the content center only
     * when both strings are non-empty. mccUid must parse as a Long; otherwise toLong throws and
     * the catch logs it, leaving the freshly created contentCenter assigned and musicPlayer null.
     */
    fun initialize(
        rtcEngine: RtcEngine,
        mccUid: String,
        rtcToken: String,
    ) {
        try{
            this.rtcEngine = rtcEngine
            this.mccUid = mccUid
            this.rtcToken = rtcToken
            if(mccUid.isNotEmpty() && rtcToken.isNotEmpty()){
                rtcEngine.let {
                    it.addHandler(rtcEventHandler)
                    it.loadExtensionProvider("agora_drm_loader_extension")
                    contentCenter = IAgoraMusicContentCenter.create(it)
                    val mpc = MusicContentCenterConfiguration()
                    // HttpClient's debug flag picks the test or production app id from string
                    // resources.
                    val appId = if (HttpClient.get().isDebug()) {
                        context.getString(R.string.agora_app_id_test)
                    } else {
                        context.getString(R.string.agora_app_id_prod)
                    }
                    mpc.appId = appId
                    mpc.mccUid = mccUid.toLong()
                    // The server issues the token with the room; the app holds no signing secret.
                    mpc.token = rtcToken
                    mpc.eventHandler = contentCenterHandler
                    // The player is created only after the configuration has been applied to the
                    // content center.
                    contentCenter!!.initialize(mpc)
                    musicPlayer = contentCenter!!.createMusicPlayer()
                }
            }
        }catch (e:Exception){
            Logger.error("RtcManager",e)
            e.printStackTrace()
        }
    }

    /**
     * Makes the content center ready for loading songs: when it is not made yet, [initialize] runs on
     * the rooms' RTC engine with the user and token last given (or the current user).
     */
    fun prepare() {
        if (contentCenter != null) return
        // If the token is still empty, initialize only stores the values and contentCenter stays
        // null, so a later prepare tries again.
        initialize(rtcEngine ?: RtcEngineHolder.getRtcEngine(), mccUid.ifEmpty { UserInfoManager.loadUserId() }, rtcToken)
    }

    //复位状态
    private fun resetState() {
        // Listeners are told the song completed before the tracked entity is dropped.
        musicStore.postCompleted()
        memberMusicEntity = null
    }

    fun clearMemberEntity(){
        this.memberMusicEntity = null
    }

    /**
     * Order: record the entity, notify listeners, then pass it to DeviceManager.
     */
    fun applyMemberEntity(memberMusicEntity: LiveMemberMusicEntity) {
        this.memberMusicEntity = memberMusicEntity
        musicStore.postMusicPlay(memberMusicEntity)
        DeviceManager.getInstance().updateMusic(memberMusicEntity)
    }

    fun addCallback(callback: MusicEventListener) {
        musicStore.addCallback(callback)
    }

    fun removeCallback(callback: MusicEventListener) {
        musicStore.removeCallback(callback)
    }

    fun destroyContentCenter(){
        IAgoraMusicContentCenter.destroy()
    }

    /**
     * Listens for data-stream messages from other users and turns setLrcTime commands into song
     * start, switch or reset.
     */
    private val rtcEventHandler = object : IRtcEngineEventHandler() {

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            if (data != null) {
                // The payload is decoded with the default charset. If it is not a JSON object,
                // the message is ignored.
                val jsonString = String(data)
                val jsonObj = try {
                    JSONObject(jsonString)
                } catch (e: JSONException) {
                    return
                }
                // Messages with no cmd, or with any cmd other than setLrcTime, are dropped, as are
                // those with an empty lrcId.
                val cmd = jsonObj.optString("cmd", "")
                if (cmd.isNotEmpty()) {
                    when (cmd) {
                        "setLrcTime" -> {
                            val songCodeStr = jsonObj.optString("lrcId", "")
                            if (songCodeStr.isNotEmpty()) {
                                val userId = uid.toString()
                                val state = jsonObj.optInt("state", -1)
                                val enablePlay = state == 1
                                // A new entity is applied when nothing is tracked and state is 1,
                                // or when the tracked song's singer sends a different lrcId,
                                // whatever the state. Example: with song 123 tracked for user 42,
                                // lrcId 456 from uid 42 replaces it, and the same message from uid
                                // 7 is ignored.
                                if ((memberMusicEntity == null && enablePlay)
                                    || (memberMusicEntity != null
                                            && memberMusicEntity!!.songCode.toString() != songCodeStr
                                            && memberMusicEntity!!.customSingerUserId == userId)
                                ) {
                                    // An entity is built from lrcId, which needs to parse as
                                    // Long.
                                    val entity = LiveMemberMusicEntity(
                                        songCode = songCodeStr.toLong(),
                                        customSingerUserId = userId
                                    )
                                    applyMemberEntity(entity)
                                } else if (state == 0) {//切歌
                                    // Only the tracked singer, or any user when nothing is
                                    // tracked, can reset the state.
                                    if(memberMusicEntity==null || memberMusicEntity?.customSingerUserId == uid.toString()){
                                        Logger.info("RtcManager", "远端切歌")
                                        resetState()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
            //do nothing
        }
    }

    private val contentCenterHandler = object : IMusicContentCenterEventHandler {
        override fun onMusicCollectionResult(
            requestId: String?, status: Int, page: Int, pageSize: Int, list: Array<out Music>?, total: Int
        ) {
            // A null or empty list posts nothing; status, page and total are not checked.
            if (list != null && list.isNotEmpty()) {
                val files = ArrayList<MusicEntity>(list.size)
                list.forEach { item ->
                    val musicCode = item.songCode
                    val musicName = item.name
                    val singerName = item.singer
                    val musicThumbUrl = item.poster
                    val releaseData = item.releaseTime
                    val musicType = item.type
                    val pitchType = item.pitchType
                    val durationS = item.durationS
                    val entity = MusicEntity(
                        songCode = musicCode,
                        songName = musicName,
                        singer = singerName,
                        poster = musicThumbUrl,
                        releaseTime = releaseData,
                        songType = musicType,
                        pitchType = pitchType,
                        duration = durationS
                    )
                    files.add(entity)
                }
                musicStore.postMusicCollection(requestId, files)
            }
        }

        override fun onMusicChartsResult(
            requestId: String?, charts: Array<out MusicChartInfo>?, errorCode: Int
        ) {
            // Only non-empty chart arrays are posted; errorCode is not checked.
            if (charts != null && charts.isNotEmpty()) {
                val musicCharts = ArrayList<MusicChartEntity>(charts.size)
                charts.forEach { info ->
                    val name = info.name
                    val type = info.type
                    val entity = MusicChartEntity(name, type)
                    musicCharts.add(entity)
                }
                musicStore.postMusicCharts(requestId, musicCharts)
            }
        }

        override fun onPreLoadEvent(
            requestId: String?, songCode: Long, percent: Int, lyricUrl: String?, status: Int, errorCode: Int
        ) {
            // Only status 0 at 100 percent reaches listeners; earlier progress and other status
            // values are ignored, and status 1 is only logged.
            if (status == 0 && percent == 100) {
                musicStore.postPreload(songCode, lyricUrl)
            } else if (status == 1) {
                Logger.error("RtcManager", "音乐资源加载失败")
            }
        }

        override fun onLyricResult(requestId: String?, songCode: Long, lyricUrl: String?, errorCode: Int) {
            // Posted for every result without checking errorCode, so lyricUrl may be null.
            musicStore.postLyric(requestId, lyricUrl)
        }

        // Simple song info results are ignored.
        override fun onSongSimpleInfoResult(
            requestId: String?, songCode: Long, simpleInfo: String?, errorCode: Int
        ) {
        }

    }
}
