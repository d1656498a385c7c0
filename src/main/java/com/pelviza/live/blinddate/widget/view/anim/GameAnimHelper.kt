/*
 * Shows one-shot PAG game animations in a PAGView that it creates inside a container supplied by
 * the caller. attachContainer must run first: it builds the view and its listener, and playGame
 * does nothing while no view exists. Each play loads the file, scales it to a fixed width, cancels
 * any pending hide, makes the view visible through the main-thread handler and plays once. When an
 * animation ends or is cancelled, a hide message sent 500 ms later hides the view and drops its
 * composition and cache. onDestroy clears pending messages and tears down the view and the
 * container.
 */
package com.pelviza.live.blinddate.widget.view.anim

import android.content.Context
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
import com.pelviza.live.lib.common.utils.LifecycleHandler
import org.libpag.PAGFile
import org.libpag.PAGView
import unnamed.DensityUtils
import unnamed.FileUtils
import org.libpag.PAGView.PAGViewListener
import unnamed.PagConfig

class GameAnimHelper(private val owner: LifecycleOwner) : LifecycleObserver{
    private var pagView: PAGView? = null
    private var container: FrameLayout? = null
    private var pagListener: PAGViewListener? = null
    /**
     * Runs on the main looper; every message is routed to handleHideMessage together with this
     * helper.
     */
    private val handler = LifecycleHandler(Looper.getMainLooper(), { msg -> handleHideMessage(this, msg) }, owner)
    private val animList = mutableListOf<() -> Unit>()

    /**
     * Scales the composition so its width becomes 50dp, keeping the aspect ratio. Returns null
     * only when the file cannot be loaded; if building the matrix fails, the error is printed and
     * the file is returned unscaled.
     */
    private fun loadPag(params: PagConfig): PAGFile? {
        val pagFile = PAGFile.Load(params.path()) ?: return null
        try {
            val newW: Float = DensityUtils.dp2px(50.0f)
            val width = pagFile.width()
            val height = pagFile.height()
            val scaleW = newW * 1.0f / width
            val matrix = Matrix()
            // 缩放并居中
            matrix.postScale(scaleW, scaleW, width / 2.0f, height / 2.0f)
            // Example: a 200x100 file with newW of 150px gives scaleW 0.75. Scaling about (100,
            // 50) maps x 0..200 to 25..175 and y 0..100 to 12.5..87.5. The translate by (-25,
            // -12.5) then moves the content to x 0..150 and y 0..75.
            matrix.postTranslate((newW - width) / 2.0f, ((height * scaleW) - height) / 2.0f)

            pagFile.setMatrix(matrix)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pagFile
    }

    fun playGame(localPagPath: String, gameType: String, gameResult: String) {
        // 过滤错误文件
        if (!FileUtils.isExistFile(localPagPath) || gameType.isEmpty())
            return
        val pagParams = PagConfig.Builder()
                .setGameType(gameType)
                .setGameResult(gameResult)
                .path(localPagPath)
                .build()
        // If attachContainer has not yet created the view, the request is dropped.
        pagView?.let {
            playPag(pagParams)
        }
    }

    private fun playPag(params: PagConfig) {
        if (params.path().isEmpty()) {
            return
        }
        val pagFile = loadPag(params) ?: return
        pagView?.let {
            // Cancels a hide scheduled by the previous animation's end, which would otherwise
            // clear this new composition shortly after it starts.
            handler.removeMessages(Cmd.HIDE_ANIM_COMPLETE)
            // Posted through the handler, so visibility changes on the main thread after the
            // messages already queued there.
            handler.post { showView(it) }
            it.setRepeatCount(1)
            it.setComposition(pagFile)
            it.play()
        }
    }

    private fun showView(v: PAGView) {
        v.visibility = View.VISIBLE
    }

    /**
     * Replaces any existing children of the container with a single full-size PAGView; calling it
     * again creates a new view and a new listener.
     */
    fun attachContainer(pagContainer: FrameLayout, ctx: Context) {
        this.container = pagContainer
        if (pagContainer.childCount > 0)
            pagContainer.removeAllViews()
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pagView = PAGView(ctx)
        pagContainer.addView(pagView, layoutParams)
        pagView?.let {
            it.setScaleMode(3)
            pagListener = object : PAGViewListener {
                override fun onAnimationCancel(pagView: PAGView) {
                    handler.sendEmptyMessageDelayed(Cmd.HIDE_ANIM_COMPLETE, 500L)
                }

                override fun onAnimationEnd(pagView: PAGView) {
                    // On end the view is hidden at once, and the delayed message then frees its
                    // resources. On cancel, only the delayed message hides it.
                    this@GameAnimHelper.pagView?.visibility = View.INVISIBLE
                    handler.sendEmptyMessageDelayed(Cmd.HIDE_ANIM_COMPLETE, 500L)
                }
            }
            it.addListener(pagListener)
        }
    }

    companion object {
        object Cmd {
            private const val BASE = 0x0000
            /**
             * Evaluates to 1.
             */
            const val HIDE_ANIM_COMPLETE  = BASE + 1
        }

        /**
         * Returns true for every message; messages with any other what value are ignored.
         */
        private fun handleHideMessage(helper: GameAnimHelper, msg: Message): Boolean {
            when(msg.what) {
                Cmd.HIDE_ANIM_COMPLETE -> {
                    helper.pagView?.let {
                        it.visibility = View.INVISIBLE
                        // freeCache and setComposition(null) drop the finished animation's data,
                        // and flush then renders the view with no composition.
                        it.freeCache()
                        it.setComposition(null)
                        it.flush()
                    }
                }
            }
            return true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        try {
            // Removing all messages first keeps a pending hide from touching the view after
            // teardown.
            handler.removeCallbacksAndMessages(null)
            pagView?.let {
                it.removeListener(pagListener)
                it.stop()
                it.freeCache()
            }
            owner.lifecycle.removeObserver(this)
            container?.removeAllViews()
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }
}
