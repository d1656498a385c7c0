package com.pelviza.live.blinddate.widget.view.anim

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import com.opensource.svgaplayer.SVGAImageView
import java.io.File
import unnamed.AnimBean
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.OverlayDrawable
import unnamed.OverlayFactory
import unnamed.PlaybackListener
import unnamed.SvgaInitializer
import unnamed.SvgaLoader
import unnamed.VideoItem

/**
 * Plays queued SVGA entrance animations one after another. loops = 1 lets each animation end, and
 * onStop then advances the queue.
 */
class EnterAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : SVGAImageView(context, attrs) {
    private val tag = "GiftView"
    private var finishListener: OnFinishListener? = null
    private val svgaLoader = SvgaLoader.getInstance()
    /**
     * The head stays in the list until its file parses. onComplete removes it; onError leaves it
     * in place.
     */
    private val queue = mutableListOf<AnimBean>()

    private fun isMissingFile(path: String): Boolean {
        val formatFile = File(path)
        return !formatFile.exists() || formatFile.isDirectory
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun restart() {
        stopAnimation(true)
        clear()
    }

    init {
        val applicationContext = context.applicationContext
        svgaLoader.attach(applicationContext)
        SvgaInitializer.initialize()
        loops = 1
        fillMode = SVGAImageView.FillMode.Clear
        setOnAnimationCallback(object : PlaybackListener {
            override fun onPause() {

            }

            override fun onStop() {
                // Each stop starts the next queued bean. An empty queue notifies finishListener
                // instead.
                playNext()
            }

            override fun onStart() {
            }

            override fun onSeek(i: Int, v: Double) {
            }
        })
    }

    fun enqueue(animBean: AnimBean) {
        // Beans whose url is not an existing regular file are dropped silently.
        if(isMissingFile(animBean.url)) return
        // Plays immediately only when nothing is queued and nothing is animating; otherwise the bean waits
        // for playNext.
        if (queue.isEmpty() && !isAnimating) {
            queue.add(animBean)
            play(animBean)
        } else {
            queue.add(animBean)
        }
    }

    private fun playNext() {
        if (queue.isEmpty()) {
            finishListener?.onFinish()
            return
        }
        // Plays the head without removing it; removal happens in onComplete.
        play(queue[0])
    }

    fun setFinishListener(l: OnFinishListener): EnterAnimView {
        this.finishListener = l
        return this
    }

    private fun play(bean: AnimBean) {
        if (bean.url.isNullOrEmpty()) return
        svgaLoader.load(bean.url, object : SvgaLoader.Callback {
            override fun onComplete(mVideoItem: VideoItem) {
                Logger.info(tag, "start() onComplete 解析完成,开始播放  scaleMode=${bean.scaleMode},measuredWidth=$measuredWidth measuredHeight=$measuredHeight")
                // With no text and no avatar, the plain video item is shown. Otherwise an
                // OverlayDrawable combines the item with the overlays.
                if (bean.textMap.isNullOrEmpty() && bean.avatarUrl.isNullOrEmpty()) {
                    setVideoItem(mVideoItem)
                    stepToFrame(0, true)
                } else {
                    val overlayFactory = OverlayFactory()
                    val textPaint = TextPaint()
                    textPaint.color = Color.WHITE
                    textPaint.textSize = DensityUtils.dp2px(12f)
                    for (entry in bean.textMap.entries) {
                        // Entries with an empty key or an empty value are skipped.
                        if (entry.key.isEmpty() || entry.value.isEmpty()) continue
                        overlayFactory.setText(entry.value, textPaint, entry.key)
                    }
                    if (bean.avatarUrl.isNotEmpty() && bean.avatarPath.isNotEmpty()) {
                        // Query suffix asks the image service to fit the picture within 240 by
                        // 240, crop it to a circle and return PNG.
                        val url: String = bean.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_240,w_240/circle,r_180/format,png"
                        overlayFactory.setImage(url, bean.avatarPath, context)
                    }
                    if (bean.ownerAvatarUrl.isNotEmpty() && bean.ownerAvatarPath.isNotEmpty()) {
                        val url: String = bean.ownerAvatarUrl + "?x-oss-process=image/resize,m_lfit,h_240,w_240/circle,r_180/format,png"
                        overlayFactory.setImage(url, bean.ownerAvatarPath, context)
                    }
                    val drawable = OverlayDrawable(mVideoItem, overlayFactory)
                    setImageDrawable(drawable)
                    startAnimation()
                }
                // Removes the first queued bean equal to this one.
                queue.remove(bean)
            }

            override fun onError() {
                Logger.info(tag, "start() onError 播放出错")
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed while an animation runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isAnimating) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Always returns false, so this view never consumes touches and the parent can pass them
        // on.
        return false
    }

    interface OnFinishListener {
        fun onFinish()
    }
}
