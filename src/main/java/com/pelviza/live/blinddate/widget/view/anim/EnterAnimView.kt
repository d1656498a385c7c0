/*
 * Plays queued SVGA entrance animations from local files one after another, optionally overlaying
 * text and avatar images. enqueue drops beans whose file is missing, starts playback at once when
 * idle and otherwise appends the bean. play parses a bean asynchronously and removes it from the
 * queue once it is parsed or fails. Each animation plays once, and the library's onFinished
 * callback drives playNext, which either starts the new head or tells the finish listener the
 * queue is empty. The view consumes the back key while animating and lets touches pass to views
 * behind it.
 */
package com.pelviza.live.blinddate.widget.view.anim

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGASoundManager
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.FileInputStream
import java.io.File
import unnamed.EnterAnimBean
import unnamed.DensityUtils
import unnamed.Logger

class EnterAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : SVGAImageView(context, attrs) {
    private val tag = "GiftView"
    private var finishListener: OnFinishListener? = null
    private val svgaLoader = SVGAParser.shareParser()
    /**
     * The head stays in the list until its file is parsed. onComplete removes it; onError removes
     * it and moves on to the next bean.
     */
    private val queue = mutableListOf<EnterAnimBean>()

    /**
     * A directory at the path counts as missing, just as a path that does not exist does.
     */
    private fun isMissingFile(path: String): Boolean {
        val formatFile = File(path)
        return !formatFile.exists() || formatFile.isDirectory
    }

    /**
     * Stops the current animation with clearing and clears the view; the queue is left as it is.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun restart() {
        stopAnimation(true)
        clear()
    }

    init {
        val applicationContext = context.applicationContext
        svgaLoader.init(applicationContext)
        SVGASoundManager.init()
        // Each bean gets one loop, and FillMode.Clear leaves the view blank after the last frame,
        // so the next bean starts on an empty view.
        loops = 1
        fillMode = SVGAImageView.FillMode.Clear
        callback = object : SVGACallback {
            override fun onPause() {

            }

            // Fires after each bean's single loop. onComplete has already removed that bean, so
            // the next queued bean is now the head.
            override fun onFinished() {
                playNext()
            }

            override fun onRepeat() {
            }

            override fun onStep(i: Int, v: Double) {
            }
        }
    }

    fun enqueue(animBean: EnterAnimBean) {
        if(isMissingFile(animBean.url)) return
        // Plays immediately only when nothing is queued and nothing is animating; otherwise the bean waits
        // for playNext.
        if (queue.isEmpty() && !isAnimating) {
            queue.add(animBean)
            play(animBean)
        } else {
            // Example: bean B arrives while A is animating. B is appended, and when A finishes,
            // onFinished calls playNext, which plays B.
            queue.add(animBean)
        }
    }

    private fun playNext() {
        if (queue.isEmpty()) {
            finishListener?.onFinish()
            return
        }
        // Plays the head without removing it; removal happens in onComplete or onError.
        play(queue[0])
    }

    fun setFinishListener(l: OnFinishListener): EnterAnimView {
        this.finishListener = l
        return this
    }

    private fun play(bean: EnterAnimBean) {
        if (bean.url.isNullOrEmpty()) return
        // The file path also serves as the parser's cache key.
        svgaLoader.decodeFromInputStream(FileInputStream(bean.url), bean.url, object : SVGAParser.ParseCompletion {
            override fun onComplete(mVideoItem: SVGAVideoEntity) {
                Logger.info(tag, "start() onComplete 解析完成,开始播放  scaleMode=${bean.scaleMode},measuredWidth=$measuredWidth measuredHeight=$measuredHeight")
                // With no text and no avatar, the plain video item is shown. Otherwise an
                // SVGADrawable combines the item with the overlays.
                if (bean.textMap.isNullOrEmpty() && bean.avatarUrl.isNullOrEmpty()) {
                    setVideoItem(mVideoItem)
                    // stepToFrame with the play flag set starts the plain item from its first
                    // frame.
                    stepToFrame(0, true)
                } else {
                    val overlayFactory = SVGADynamicEntity()
                    val textPaint = TextPaint()
                    textPaint.color = Color.WHITE
                    textPaint.textSize = DensityUtils.dp2px(12f)
                    // Each entry maps an animation key to the text drawn there in white 12dp type;
                    // entries with an empty key or empty text are skipped.
                    for (entry in bean.textMap.entries) {
                        if (entry.key.isEmpty() || entry.value.isEmpty()) continue
                        overlayFactory.setDynamicText(entry.value, textPaint, entry.key)
                    }
                    // The avatar needs both a URL and a path. avatarPath is passed as the key that
                    // receives the image, and a fixed image-processing query is appended to the
                    // URL.
                    if (bean.avatarUrl.isNotEmpty() && bean.avatarPath.isNotEmpty()) {
                        val url: String = bean.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_240,w_240/circle,r_180/format,png"
                        overlayFactory.setDynamicImage(url, bean.avatarPath)
                    }
                    // Works like the first avatar, with otherAvatarKey as the receiving key.
                    if (bean.otherAvatarUrl.isNotEmpty() && bean.otherAvatarKey.isNotEmpty()) {
                        val url: String = bean.otherAvatarUrl + "?x-oss-process=image/resize,m_lfit,h_240,w_240/circle,r_180/format,png"
                        overlayFactory.setDynamicImage(url, bean.otherAvatarKey)
                    }
                    val drawable = SVGADrawable(mVideoItem, overlayFactory)
                    setImageDrawable(drawable)
                    startAnimation()
                }
                // The bean is removed after playback starts, so while it animates, the head of the
                // queue is already the next bean.
                queue.remove(bean)
            }

            override fun onError() {
                Logger.info(tag, "start() onError 播放出错")
                queue.remove(bean)
                playNext()
            }
        }, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed while an animation runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isAnimating) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves every touch unconsumed, so this overlay never handles touches and
        // events go on to views behind it.
        return false
    }

    /**
     * Called from playNext when a finished or failed animation leaves the queue empty.
     */
    interface OnFinishListener {
        fun onFinish()
    }
}
