/*
 * Plays PAG animations into Android FrameLayouts and ties their cleanup to a LifecycleOwner.
 * setupViews stacks three PAGViews in one container, and each view is fed by its own PagConfig
 * queue. enqueue adds an item and starts it at once when that queue is empty and the view is idle.
 * When an animation ends, its listener posts a delayed message (1, 2 or 3), and the shared
 * main-thread handler then plays the new queue head or releases the view. playLocalPag and
 * playRemotePag are separate single-shot paths with their own containers, cleaned up by messages
 * 11 and 12. Items of types 1, 2 and 3 are dropped by enqueue until setupViews has created the
 * views.
 */
package com.pelviza.live.blinddate.widget.view.anim

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.pelviza.live.R
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.lib.common.utils.LifecycleHandler
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGView
import unnamed.BitmapCallback
import unnamed.DensityUtils
import unnamed.GiftEffectManager
import unnamed.ImageUtils
import unnamed.Logger
import org.libpag.PAGView.PAGViewListener
import unnamed.PagConfig
import unnamed.PagDisplayMode
import unnamed.FileUtils
import unnamed.ThreadPool
import unnamed.ViewUtils

/**
 * Registers itself as an observer of the owner in init, so onDestroy runs on the owner's
 * ON_DESTROY event. The same owner is handed to the handler and to AudioPlayer.
 */
class PagHelper(lifecycleOwner: LifecycleOwner) : LifecycleObserver {
    /**
     * Set only by playRemotePag and released by message 12.
     */
    private var remoteView: PAGView? = null
    /**
     * firstView, secondView and thirdView are created by setupViews and reused for every queued
     * item of type 1, 2 and 3; they are released between items but never recreated.
     */
    private var firstView: PAGView? = null
    private var secondView: PAGView? = null
    private var thirdView: PAGView? = null
    /**
     * Replaced on every playLocalPag call and released by message 11.
     */
    private var localView: PAGView? = null
    private val owner: LifecycleOwner = lifecycleOwner
    /**
     * For types 1 and 2, the item being started stays at index 0 until the view's onAnimationStart
     * removes it. Type 3 items are removed by playItem itself, so thirdQueue holds only waiting
     * items.
     */
    private val firstQueue: MutableList<PagConfig> = mutableListOf()
    private val secondQueue: MutableList<PagConfig> = mutableListOf()
    private val thirdQueue: MutableList<PagConfig> = mutableListOf()
    private var animationEndListener: OnAnimationEndListener? = null
    private var remoteListener: PAGViewListener? = null
    private var firstListener: PAGViewListener? = null
    private var secondListener: PAGViewListener? = null
    private var thirdListener: PAGViewListener? = null
    private var localListener: PAGViewListener? = null
    /**
     * Runs on the main looper and serves all queue and cleanup messages. Codes 1, 2 and 3 are sent
     * 300 ms after the matching queued view ends, 11 after the local view ends, and 12 after the
     * remote view ends.
     */
    private val handler = LifecycleHandler(
        Looper.getMainLooper(),
        { message: Message ->
            when (message.what) {
                1 -> {
                    // Skipped if the view is playing again. enqueue may have started a new item
                    // during the 300 ms delay, and clearing the composition here would cut it off.
                    if (firstView != null && !firstView!!.isPlaying) {
                        firstView!!.composition = null
                        firstView!!.flush()
                        // Example: with firstQueue [A, B], A's start removes A, leaving [B]. When
                        // A ends, message 1 finds the queue non-empty and playNextFirst starts B.
                        // With an empty queue the view is released instead.
                        if (!firstQueue.isEmpty()) {
                            playNextFirst()
                        } else {
                            releaseView(firstView!!)
                        }
                    }
                }

                2 -> {
                    if (secondView != null && !secondView!!.isPlaying) {
                        secondView!!.composition = null
                        secondView!!.flush()
                        if (!secondQueue.isEmpty()) {
                            playNextSecond()
                        } else {
                            releaseView(secondView!!)
                        }
                    }
                }

                3 -> {
                    if (thirdView != null && !thirdView!!.isPlaying) {
                        thirdView!!.composition = null
                        thirdView!!.flush()
                        if (!thirdQueue.isEmpty()) {
                            playNextThird()
                        } else {
                            releaseView(thirdView!!)
                        }
                    }
                }

                11 -> {
                    // Releases the local view and removes it from the container given to the
                    // latest playLocalPag call.
                    localView?.let { releaseView(it) }
                    singleContainer?.removeAllViews()
                }

                12 -> {
                    if (remoteView != null) {
                        // The end listener is detached before release, and the container is
                        // emptied afterwards, so each remote view is used for one playback only.
                        if (null != oneShotContainer) {
                            remoteView!!.removeListener(remoteListener)
                        }
                        releaseView(remoteView!!)
                    }
                    oneShotContainer?.removeAllViews()
                }
            }
            true
        }, lifecycleOwner
    )

    /**
     * Kotlin runs this block in declaration order, after handler is set but before defaultAvatar,
     * audioPlayer and the container fields are initialized.
     */
    init {
        owner.lifecycle.addObserver(this as LifecycleObserver)
    }

    /**
     * Decoded once per helper. It is the fallback whenever an avatar URL is empty, a download
     * throws, or a zipped download errors.
     */
    private val defaultAvatar: Bitmap =
        BitmapFactory.decodeResource(CustomApplication.g().resources, R.drawable.avatar_default)
    private var audioPlayer: AudioPlayer? = AudioPlayer(owner)
    /**
     * Each container is remembered so cleanup can empty it. tripleContainer holds the three queued
     * views, singleContainer holds the local view, and oneShotContainer holds the remote view.
     */
    private var tripleContainer: FrameLayout? = null
    private var singleContainer: FrameLayout? = null
    private var oneShotContainer: FrameLayout? = null

    /**
     * Plays one queued item on the view that matches its type. enqueue already rejects empty
     * paths, so the empty-path guard matters only for direct calls.
     */
    private fun playItem(config: PagConfig) {
        if (config.path().isNotEmpty()) {
            val composition: PAGComposition?
            composition = buildComposition(config)
            composition?.let {
                val view = viewForType(config.type())
                view?.let { view ->
                    handler.post {
                        view.visibility = View.VISIBLE
                    }
                    // With one repeat, each item fires a single onAnimationEnd, and that callback
                    // is what advances the queue.
                    view.setRepeatCount(1)
                    Logger.info(
                        TAG,
                        "播放 pag $config"
                    )
                    view.composition = it
                    view.play()
                }
            }
            // Type 3 items are removed from their queue here, as soon as play begins. Types 1 and
            // 2 are removed instead by their view's start or cancel listener, or here if their
            // file fails to load.
            if (config.type() == 3) {
                thirdQueue.remove(config)
                // If the file fails to load, the next item starts at once. Example: thirdQueue [A,
                // B] where A fails leaves [B], and B is played right away.
                if (composition == null) playNextThird()
            } else if (config.type() == 2) {
                if (composition == null) {
                    secondQueue.remove(config)
                    playNextSecond()
                }
            } else if (config.type() == 1) {
                if (composition == null) {
                    firstQueue.remove(config)
                    playNextFirst()
                }
            }
        }
    }

    fun playMusic(musicUrl: String) {
        if (musicUrl.isNotEmpty()) {
            audioPlayer?.playAsyncTogether(musicUrl)
        }
    }

    /**
     * Loads the file, fills image and text slots for types 2 and 3, then places the file in a
     * screen-sized composition, scaled to screen width and aligned to the bottom edge.
     */
    private fun buildComposition(config: PagConfig): PAGComposition? {
        val file: PAGFile? = PAGFile.Load(config.path())
        if (file == null) {
            return null
        }
        try {
            if (config.type() == 3 || config.type() == 2) {
                replaceImagesAndTexts(file, config)
            }
            val screenWidth = DensityUtils.getScreenWidth()
            val screenHeight = DensityUtils.getScreenHeight()
            // With an unknown screen size, the bare file is returned and played unscaled.
            if (screenWidth == 0 || screenHeight == 0) {
                return file
            }
            val composition = PAGComposition.Make((screenWidth).toInt(), (screenHeight).toInt())
            val w = file.width()
            val h = file.height()
            // Example: a 1080x2340 screen and a 720x1280 file give scale 1.5 and a scaled height
            // of 1920.
            val scale = (screenWidth * 1.0f / w)
            val matrix = Matrix()
            matrix.preScale(scale, scale, 0f, 0f)
            val scaledHei = h * scale
            // Both branches translate by screenHeight - scaledHei. For the example that is 420,
            // pushing the file down to the bottom; a taller file, such as 720x1600 scaled to 2400,
            // gets -60, cropping its top.
            if (screenHeight > scaledHei) {
                matrix.postTranslate(0f, ((screenHeight) - scaledHei))
            } else {
                matrix.postTranslate(0f, -(scaledHei - screenHeight))
            }
            file.setMatrix(matrix)
            composition.addLayer(file)
            return composition
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Fills image slots in order, up to the file's slot count, and extra bitmaps are ignored.
     * Example: 3 bitmaps for a file with 2 slots fill slots 0 and 1. A type 3 config with a single
     * image() replaces only slot 0.
     */
    private fun replaceImagesAndTexts(pagFile: PAGFile, config: PagConfig) {
        try {
            val imgCount = pagFile.numImages()
            if (imgCount > 0) {
                // The inner catch lets text replacement still run when an image replacement
                // throws.
                try {
                    if (config.type() == 3) {
                        if (config.image() == null) {
                            config.images().forEachIndexed { i, bitmap ->
                                if (i < imgCount) {
                                    pagFile.replaceImage(
                                        i,
                                        PAGImage.FromBitmap(bitmap)
                                    )
                                }
                            }
                        } else {
                            pagFile.replaceImage(
                                0,
                                PAGImage.FromBitmap(config.image())
                            )
                        }
                    } else if (config.type() == 2) {
                        config.images().forEachIndexed { i, bitmap ->
                            if (i < imgCount) {
                                pagFile.replaceImage(
                                    i,
                                    PAGImage.FromBitmap(bitmap)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, e)
                }
            }
            val textCount = pagFile.numTexts()
            if (textCount > 0 && config.texts().isNotEmpty()) {
                // Text slots are filled the same way for both types. Each slot keeps its
                // TextDocument from the file and changes only its text.
                config.texts().forEachIndexed { i, text ->
                    if (i < textCount) {
                        val textData = pagFile.getTextData(i)
                        textData.text = text
                        pagFile.replaceText(i, textData)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any type other than 2 or 3 falls back to firstView. enqueue never passes such types, so only
     * direct playItem calls could reach that fallback.
     */
    private fun viewForType(type: Int): PAGView? = when (type) {
        3 -> thirdView
        2 -> secondView
        1 -> firstView
        else -> firstView
    }

    /**
     * 本地pag播放
     * @param music 背景音乐，可不传
     */
    fun playLocalPag(pagContainer: FrameLayout, ctx: Context, assetPagFileName: String, music: String = "") {
        // A pending message 11 from an earlier call would release this new localView and empty the
        // container, so it is cancelled first.
        handler.removeMessages(11)
        if (pagContainer.childCount > 0) {
            pagContainer.removeAllViews()
        }
        singleContainer = pagContainer
        localView = PAGView(ctx)
        localView!!.setRepeatCount(1)
        pagContainer.addView(
            localView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val file = PAGFile.Load(ctx.assets, assetPagFileName)
        file?.let {
            localView?.composition = it
        }
        // Starts the optional music when the animation starts. At the end it hides the view, calls
        // the registered end listener (the only place that listener is called), and schedules
        // cleanup message 11.
        localListener = object : PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
                if (music.isNotEmpty()) {
                    audioPlayer?.playAsyncAutoAdaptVolume(music, false)
                }
            }

            override fun onAnimationEnd(view: PAGView?) {
                localView?.visibility = View.INVISIBLE
                if (null != animationEndListener) {
                    animationEndListener!!.onEnd()
                }
                handler.sendEmptyMessageDelayed(11, 300)
            }
        }
        localView!!.addListener(localListener)
        localView!!.play()
    }

    /**
     * Must run before any enqueue. Views are added bottom to top, so firstView draws over
     * thirdView and secondView draws over both. Calling it again empties the container and
     * replaces all three views.
     */
    fun setupViews(pagContainer: FrameLayout, ctx: Activity) {
        tripleContainer = pagContainer
        if (pagContainer.childCount > 0) {
            pagContainer.removeAllViews()
        }
        val paramsMatchParent =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        thirdView = PAGView(ctx)
        pagContainer.addView(thirdView, paramsMatchParent)
        firstView = PAGView(ctx)
        pagContainer.addView(firstView, paramsMatchParent)
        firstView!!.setScaleMode(1)
        secondView = PAGView(ctx)
        pagContainer.addView(secondView, paramsMatchParent)
        secondView!!.setScaleMode(3)
        // Only an end callback is needed, because type 3 items have already left their queue in
        // playItem.
        thirdListener = object : PAGViewListener {
            override fun onAnimationEnd(view: PAGView?) {
                thirdView?.visibility = View.INVISIBLE
                if (thirdView != null) {
                    handler.sendEmptyMessageDelayed(3, 300)
                }
            }
        }
        thirdView!!.addListener(thirdListener)
        firstListener = object : PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
                // Removes the item that just started from the queue head and starts its music on
                // the main player. onAnimationEnd stops that player.
                if (firstQueue.isNotEmpty()) {
                    val config = firstQueue.removeFirstOrNull()
                    if (config != null && config.music().isNotEmpty()) {
                        audioPlayer?.playAsync(config.music())
                    }
                }
            }

            override fun onAnimationEnd(view: PAGView?) {
                audioPlayer?.stopMainPlayer()
                firstView?.visibility = View.INVISIBLE
                if (firstView != null) {
                    handler.sendEmptyMessageDelayed(1, 300)
                }
            }

            // A cancelled item is dropped from the head so the next message 1 does not pick it up
            // again.
            override fun onAnimationCancel(view: PAGView?) {
                if (firstQueue.isNotEmpty()) {
                    firstQueue.removeFirstOrNull()
                }
            }
        }
        firstView!!.addListener(firstListener)
        secondListener = object : PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
                if (secondQueue.isNotEmpty()) {
                    val config = secondQueue.removeFirstOrNull()
                    if (config != null && config.music().isNotEmpty()) {
                        // Tells the adaptive player whether firstView is playing right now, so the
                        // two audio tracks can be played together.
                        val play = firstView != null && firstView!!.isPlaying
                        audioPlayer?.playAsyncAutoAdaptVolume(config.music(), play)
                    }
                }
            }

            override fun onAnimationEnd(view: PAGView?) {
                audioPlayer?.stopAdaptPlayer()
                secondView?.visibility = View.INVISIBLE
                if (secondView != null) {
                    handler.sendEmptyMessageDelayed(2, 300)
                }
            }

            override fun onAnimationCancel(view: PAGView?) {
                if (secondQueue.isNotEmpty()) {
                    secondQueue.removeFirstOrNull()
                }
            }
        }
        secondView!!.addListener(secondListener)
    }

    /**
     * 远程pag播放
     * @param pagUrl pag文件url
     * @param repeatCount 重复播放次数，<0等同于1
     */
    fun playRemotePag(pagContainer: FrameLayout, ctx: Context, pagUrl: String, repeatCount: Int) {
        // Cancels a pending message 12 from an earlier remote animation, because it would release
        // and remove this new view.
        handler.removeMessages(12)
        if (pagContainer.childCount > 0) {
            pagContainer.removeAllViews()
        }
        // The container is emptied even when the URL is rejected.
        if (!FileUtils.isPagFile(pagUrl)) {
            return
        }
        oneShotContainer = pagContainer
        ViewUtils.show(pagContainer)
        val paramsMatchParent =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        remoteView = PAGView(ctx)
        // Only negative counts become 1: -3 gives 1, while 0 is passed to the view unchanged.
        var count = repeatCount
        if (repeatCount < 0) {
            count = 1
        }
        remoteView!!.setScaleMode(3)
        remoteView!!.setRepeatCount(count)
        pagContainer.addView(remoteView, paramsMatchParent)
        // If loading fails, the view stays in the container with no listener and is never played.
        val file = PAGFile.Load(pagUrl)
        file?.let {
            remoteView?.composition = file
            remoteListener = object : PAGViewListener {
                override fun onAnimationEnd(view: PAGView?) {
                    handler.sendEmptyMessageDelayed(12, 300)
                }
            }
            remoteView!!.addListener(remoteListener)
            remoteView!!.play()
        }
    }

    /**
     * Hides the view and empties it without detaching it, so the queued views can be reused for
     * the next item.
     */
    private fun releaseView(view: PAGView) {
        view.visibility = View.INVISIBLE
        view.freeCache()
        view.composition?.removeAllLayers()
        view.flush()
    }

    /**
     * Peeks at the head without removing it; removal is done by playItem for type 3 and by the
     * start or cancel listeners for types 1 and 2.
     */
    private fun playNextThird() {
        if (thirdQueue.isNotEmpty()) {
            val next: PagConfig = thirdQueue[0]
            playItem(next)
        }
    }

    private fun playNextFirst() {
        if (firstQueue.isNotEmpty()) {
            playItem(firstQueue[0])
        }
    }

    private fun playNextSecond() {
        if (secondQueue.isNotEmpty()) {
            playItem(secondQueue[0])
        }
    }

    /**
     * Once the effect file is available locally, the two avatars are fetched in parallel and a
     * type 2 item is enqueued with them. If the zip errors, the item is enqueued with no images.
     */
    fun playWithAvatars(fromAvatarUrl: String, toAvatarUrl: String, pagUrl: String, musicUrl: String) {
        if (pagUrl.isEmpty()) {
            return
        }
        if (!FileUtils.isPagFile(pagUrl)) {
            return
        }
        GiftEffectManager.getInstance().loadEffect(pagUrl, object : GiftEffectManager.Callback {
            @SuppressLint("CheckResult")
            override fun onEffectLoaded(giftLocalEffect: String, act: Any?) {
                val result1 = Observable.create(ObservableOnSubscribe<Bitmap> {
                    loadBitmap(fromAvatarUrl) { bitmap -> it.onNext(bitmap) }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                val result2 = Observable.create(ObservableOnSubscribe<Bitmap> {
                    loadBitmap(toAvatarUrl) { bitmap -> it.onNext(bitmap) }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                val configBuilder =
                    PagConfig.Builder()
                configBuilder.type(2)
                configBuilder.path(giftLocalEffect)
                configBuilder.music(musicUrl)
                // zip pairs the first bitmap from each source, keeping the order from-avatar then
                // to-avatar, so the images fill slots 0 and 1 in that order.
                Observable.zip(result1, result2,
                    { t1: Bitmap, t2: Bitmap ->
                        arrayListOf(t1, t2)
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { avatars ->
                        configBuilder.images(avatars)
                        enqueue(configBuilder.build())
                    }
                ) {
                    enqueue(configBuilder.build())
                }
            }
        })
    }

    /**
     * A screenMode of "1" selects FULL and sets view scale mode 3; any other value selects SCALE
     * and mode 1. The scale mode is applied before the URL check, so it changes even when the URL
     * is rejected.
     */
    fun playWithConfig(configBuilder: PagConfig.Builder, pagUrl: String) {
        Logger.info(TAG, "===22==>>> ${configBuilder.screenMode()}")
        val scaleMode = if (configBuilder.screenMode() == "1") {
            thirdView?.setScaleMode(3)
            PagDisplayMode.FULL
        } else {
            thirdView?.setScaleMode(1)
            PagDisplayMode.SCALE
        }
        configBuilder.type(3)
        configBuilder.displayMode(scaleMode)
        if (!FileUtils.isPagFile(pagUrl)) {
            return
        }
        GiftEffectManager.getInstance().loadEffect(pagUrl, object : GiftEffectManager.Callback {
            @SuppressLint("CheckResult")
            override fun onEffectLoaded(giftLocalEffect: String, act: Any?) {
                configBuilder.path(giftLocalEffect)
                val urls = configBuilder.avatarUrls()
                // One URL gives a single image() for slot 0, two URLs give a zipped pair, and any
                // other count (0 or 3 and more) gives one default avatar in images().
                when (urls.size) {
                    1 -> {
                        if (urls[0].isNotEmpty()) {
                            ImageUtils.downloadBitmap(
                                CustomApplication.g(),
                                urls[0],
                                object : BitmapCallback {
                                    override fun onResult(bitmap: Bitmap?) {
                                        // If the download yields null, image() stays null and
                                        // replaceImagesAndTexts uses the images() list instead.
                                        configBuilder.image(bitmap)
                                        enqueue(configBuilder.build())
                                    }
                                })
                        } else {
                            configBuilder.image(defaultAvatar)
                            enqueue(configBuilder.build())
                        }
                    }
                    2 -> {
                        val result1 = Observable.create(ObservableOnSubscribe<Bitmap> {
                            loadBitmap(urls[0]) { bitmap -> it.onNext(bitmap) }
                        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        val result2 = Observable.create(ObservableOnSubscribe<Bitmap> {
                            loadBitmap(urls[1]) { bitmap -> it.onNext(bitmap) }
                        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        Observable.zip(result1, result2,
                            { t1: Bitmap, t2: Bitmap ->
                                arrayListOf(t1, t2)
                            }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            { avatars ->
                                configBuilder.images(avatars)
                                enqueue(configBuilder.build())
                            }
                        ) {
                            //头像下载失败，默认头像
                            configBuilder.images(arrayListOf(defaultAvatar, defaultAvatar))
                            enqueue(configBuilder.build())
                        }
                    }
                    else -> {
                        configBuilder.images(arrayListOf(defaultAvatar))
                        enqueue(configBuilder.build())
                    }
                }
            }
        })
    }

    /**
     * @param music 背景音乐，可不传
     */
    fun playLocalFile(localPagPath: String, music: String = "") {
        if (!FileUtils.isPagFile(localPagPath)) {
            return
        }
        val builder =
            PagConfig.Builder()
        builder.path(localPagPath)
        builder.music(music)
        builder.type(1)
        enqueue(builder.build())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Pending messages are removed first so no delayed cleanup or next-item message runs
        // against views stopped below.
        handler.removeCallbacksAndMessages(null)
        if (firstView != null) {
            firstView?.removeListener(firstListener)
            firstView?.composition?.removeAllLayers()
            firstView?.stop()
            firstView?.freeCache()
        }
        if (thirdView != null) {
            thirdView?.removeListener(thirdListener)
            thirdView?.removePAGFlushListener { }
            thirdView?.composition?.removeAllLayers()
            thirdView?.stop()
            thirdView?.freeCache()
        }
        if (secondView != null) {
            secondView?.removeListener(secondListener)
            secondView?.composition?.removeAllLayers()
            secondView?.stop()
            secondView?.freeCache()
        }
        if (remoteView != null) {
            remoteView?.removeListener(remoteListener)
            remoteView?.composition?.removeAllLayers()
            remoteView?.stop()
            remoteView?.freeCache()
            remoteView?.flush()
        }
        // The helper unregisters itself here, so one instance handles a single destroy.
        owner.lifecycle.removeObserver(this as LifecycleObserver)
        firstQueue.clear()
        thirdQueue.clear()
        secondQueue.clear()
        try {
            audioPlayer?.onDestroy()
            tripleContainer?.removeAllViews()
            oneShotContainer?.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts only paths whose extension equals "pag" exactly. An item starts immediately only
     * when its queue is empty and its view idle. Example: while firstView plays A (already removed
     * from the queue), B is appended and waits until message 1 after A ends.
     */
    private fun enqueue(config: PagConfig) {
        //必须是pag文件
        if (config.path().isEmpty() || "pag" != FileUtils.extension(config.path())) {
            return
        }

        when (config.type()) {
            // If setupViews has not created the view yet, the item is dropped without being
            // queued.
            3 -> if (thirdView != null) {
                if (thirdQueue.isEmpty() && !thirdView!!.isPlaying) {
                    thirdQueue.add(config)
                    playItem(config)
                } else {
                    thirdQueue.add(config)
                }
            }
            2 -> if (secondView != null) {
                if (secondQueue.isEmpty() && !secondView!!.isPlaying) {
                    secondQueue.add(config)
                    playItem(config)
                } else {
                    secondQueue.add(config)
                }
            }
            1 -> if (firstView != null) {
                if (firstQueue.isEmpty() && !firstView!!.isPlaying) {
                    firstQueue.add(config)
                    playItem(config)
                } else {
                    firstQueue.add(config)
                }
            }
        }
    }

    /**
     * An empty URL delivers the default avatar synchronously on the caller's thread. Any other URL
     * is fetched on the shared thread pool.
     */
    private fun loadBitmap(avatarUrl: String, r: (Bitmap) -> Unit) {
        if (avatarUrl.isNotEmpty()) {
            ThreadPool.getInstance().execute {
                fetchBitmap(avatarUrl, this, r)
            }
        } else {
            r.invoke(defaultAvatar)
        }
    }

    /**
     * Replaces any earlier listener. It is called only when a playLocalPag animation ends.
     */
    fun setOnAnimationEnd(onAnimationEndListener: OnAnimationEndListener) {
        animationEndListener = onAnimationEndListener
    }

    /**
     * Downloads and decodes one avatar. The result is posted to the helper's main-thread handler;
     * any exception delivers the default avatar, and the connection is disconnected in every case.
     */
    private fun fetchBitmap(avatarUrl: String, helper: PagHelper, success: (bitmap: Bitmap) -> Unit) {
        // The query suffix is a fixed constant; 240 * 3 / 4 evaluates to 180 in integer math.
        val url = URL("$avatarUrl${"?x-oss-process=image/resize,m_lfit,h_${240},w_${240}/circle,r_${240 * 3 / 4}/format,png"}")
        val connection = url.openConnection() as? HttpURLConnection
        connection?.let {
            try {
                // Only the connect timeout is set, to 20 seconds; reading uses the connection's
                // default.
                it.setConnectTimeout(20_000)
                it.requestMethod = "GET"
                it.connect()
                it.inputStream.use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (null != bitmap) {
                        helper.handler.post {
                            success.invoke(bitmap)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                helper.handler.post {
                    success.invoke(helper.defaultAvatar)
                }
            } finally {
                try {
                    it.disconnect()
                } catch (ignored: Exception) {
                    //ignored
                }
            }
        }
    }

    interface OnAnimationEndListener {
        fun onEnd()
    }

    companion object {
        const val TAG = "PagHelper"
    }
}
