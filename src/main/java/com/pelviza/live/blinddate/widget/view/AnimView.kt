/*
 * Each play first tears down the current player and then picks one by file type. A missing or
 * unknown file, or a failed load, reports the end through post. PAG files play once on a new
 * PAGView, and SVGA files are decoded into a new SVGAImageView and play once. The player fields
 * serve as tokens: each end callback checks that its player is still current, so ends from a
 * stopped or replaced player are dropped.
 */
package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.libpag.PAGFile
import org.libpag.PAGView
import unnamed.AnimParams
import unnamed.FileUtils
import unnamed.Logger
import java.io.FileInputStream
import java.io.IOException

/**
 * Plays one effect file at a time over the room: PAG files on a [PAGView], SVGA files on an
 * [SVGAImageView] (type 2 also fills the SVGA's image slots from [AnimParams.images]). The end
 * listener hears when a play ends; a file no player here can show ends at once.
 */
class AnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Told when the effect started by [play] has ended. */
    fun interface AnimEndListener {
        fun onAnimEnd()
    }

    private var animEndListener: AnimEndListener? = null
    private var pagView: PAGView? = null
    private var svgaView: SVGAImageView? = null
    /**
     * Created on the first SVGA play and reused for later decodes.
     */
    private val parser by lazy { SVGAParser(context) }

    fun setAnimEndListener(listener: AnimEndListener?) {
        animEndListener = listener
    }

    /** Stops what plays now and plays [params]. */
    fun play(params: AnimParams) {
        // Clears the fields first, so callbacks still pending from the previous effect find that
        // their player has been replaced.
        stop()
        val path = params.path
        when {
            !FileUtils.isExistFile(path) -> {
                Logger.error(TAG, "no effect file: $path")
                // Posted rather than called directly, so the listener runs after play returns and
                // may call play again.
                post { notifyEnd() }
            }
            FileUtils.isPagFile(path) -> playPag(path)
            FileUtils.isSvgaFile(path) -> playSvga(path, if (params.type == 2) params.images else emptyMap())
            else -> post { notifyEnd() }
        }
    }

    /** Stops playback and removes the player; the end listener is not called. */
    fun stop() {
        pagView?.let {
            it.stop()
            // Releases the PAG view's cache as well as stopping it.
            it.freeCache()
        }
        svgaView?.stopAnimation(true)
        // With these null, late end callbacks from the old players fail their identity check.
        pagView = null
        svgaView = null
        removeAllViews()
    }

    private fun playPag(path: String) {
        val file = PAGFile.Load(path)
        if (file == null) {
            post { notifyEnd() }
            return
        }
        val view = PAGView(context)
        pagView = view
        addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setRepeatCount(1)
        view.composition = file
        view.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationEnd(view: PAGView?) {
                if (pagView === view) notifyEnd()
            }
        })
        view.play()
    }

    private fun playSvga(path: String, images: Map<String, String>) {
        val view = SVGAImageView(context)
        svgaView = view
        addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.loops = 1
        // Clears the frame after the last loop instead of leaving it on screen.
        view.fillMode = SVGAImageView.FillMode.Clear
        view.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                if (svgaView === view) notifyEnd()
            }
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
        val stream = try {
            FileInputStream(path)
        } catch (e: IOException) {
            Logger.error(TAG, "cannot read $path", e)
            post { notifyEnd() }
            return
        }
        // The path is the parse cache key, and the last argument makes the parser close the
        // stream.
        parser.decodeFromInputStream(stream, path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Decoding finishes later; a result for a view that stop or play has since
                // replaced is dropped.
                if (svgaView !== view) return
                val dynamic = SVGADynamicEntity()
                // Each entry puts the image at the url into the SVGA image slot named by the key.
                images.forEach { (key, url) -> dynamic.setDynamicImage(url, key) }
                view.setImageDrawable(SVGADrawable(videoItem, dynamic))
                view.startAnimation()
            }

            override fun onError() {
                if (svgaView === view) notifyEnd()
            }
        }, true)
    }

    private fun notifyEnd() {
        animEndListener?.onAnimEnd()
    }

    companion object {
        private const val TAG = "AnimView"
    }
}
