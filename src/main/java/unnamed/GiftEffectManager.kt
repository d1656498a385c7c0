package unnamed

import android.os.Handler
import android.os.Looper
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.entity.gift.EffectConfigItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Effect files (.pag, .svga, .mp4) by URL: each is downloaded once into the app's cache dir and
 * handed back as a local file. Also knows the server's effect table (effect type to effect URL,
 * entrance-effect configs by effect URL), read from the gift list on first use.
 */
class GiftEffectManager private constructor() {

    /** Called on the main thread with the local file of a loaded effect and the payload given to [loadEffect]. */
    fun interface Callback {
        fun onEffectLoaded(giftLocalEffect: String, payload: Any?)
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val waiting = HashMap<String, MutableList<Pair<Callback, Any?>>>()
    private val effectUrls = ConcurrentHashMap<String, String>()
    private val effectConfigs = ConcurrentHashMap<String, EffectConfigItem>()
    @Volatile
    private var tableRequested = false

    /**
     * Loads the effect at [url] (or takes [url] itself when it is an existing local file) and calls
     * [callback] with the local file. A failed download calls nothing.
     */
    @JvmOverloads
    fun loadEffect(url: String, callback: Callback, payload: Any? = null) {
        if (url.isEmpty()) return
        val file = if (FileUtils.isExistFile(url)) File(url) else localFile(url)
        if (file.isFile) {
            mainHandler.post { callback.onEffectLoaded(file.path, payload) }
            return
        }
        synchronized(waiting) {
            val list = waiting[url]
            if (list != null) {
                list.add(callback to payload)
                return
            }
            waiting[url] = mutableListOf(callback to payload)
        }
        download(url, file)
    }

    /** The effect of [effectType] in the server's effect list: its local file once downloaded, else its URL; "" when unknown. */
    fun getLocalPath(effectType: String): String {
        requestEffectTable()
        val url = effectUrls[effectType] ?: return ""
        val file = localFile(url)
        return if (file.isFile) file.path else url
    }

    /** The server's config for the entrance effect at [url], or null when it has none. */
    fun findEffectConfig(url: String): EffectConfigItem? {
        requestEffectTable()
        return effectConfigs[url]
    }

    /** The effect played when a blind date is applied for in a room. */
    fun applyBlindEffectUrl(): String = HttpClient.get().baseUrl + "static/effect/apply_blind.svga"

    /** The effect played when two users bind as lovers. */
    fun loverBindEffectName(): String = HttpClient.get().baseUrl + "static/effect/lover_bind.pag"

    /** Where the effect at [url] is kept: one file per URL, with the URL's extension. */
    private fun localFile(url: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val name = digest.joinToString("") { "%02x".format(it) }
        val ext = FileUtils.extension(url)
        return File(File(CustomApplication.getContext().cacheDir, "effects"), if (ext.isEmpty()) name else "$name.$ext")
    }

    private fun download(url: String, file: File) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            fail(url, e)
            return
        }
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) = fail(url, e)

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val body = it.body()
                        if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code()} for $url")
                        file.parentFile?.mkdirs()
                        val part = File(file.path + ".part")
                        part.outputStream().use { out -> body.byteStream().copyTo(out) }
                        if (!part.renameTo(file)) throw IOException("cannot keep $file")
                    }
                } catch (e: IOException) {
                    fail(url, e)
                    return
                }
                val list = synchronized(waiting) { waiting.remove(url) } ?: return
                mainHandler.post { list.forEach { (cb, payload) -> cb.onEffectLoaded(file.path, payload) } }
            }
        })
    }

    private fun fail(url: String, e: Exception) {
        synchronized(waiting) { waiting.remove(url) }
        Logger.error(TAG, "effect download failed: $url", e)
    }

    /** Reads the effect list and the entrance-effect configs from the gift list, once (again after a failure). */
    private fun requestEffectTable() {
        if (tableRequested) return
        tableRequested = true
        scope.launch {
            try {
                val result = ServiceLocator.getInstance().create(GiftApi::class.java).requestGiftNormal(emptyMap())
                val data = result.data
                if (!result.isSuccess() || data == null) throw IOException("gift list: ${result.code} ${result.msg}")
                data.effectsList.forEach { if (it.effectsType.isNotEmpty()) effectUrls[it.effectsType] = it.giftEffects }
                data.effectConfig.forEach { if (it.comingEffectsUrl.isNotEmpty()) effectConfigs[it.comingEffectsUrl] = it }
            } catch (e: Exception) {
                tableRequested = false
                Logger.error(TAG, "effect table not loaded", e)
            }
        }
    }

    companion object {
        private const val TAG = "GiftEffectManager"
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @JvmField
        val instance = GiftEffectManager()

        @JvmStatic
        fun getInstance(): GiftEffectManager = instance
    }
}
