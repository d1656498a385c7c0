/*
 * Receives the result of an asynchronous SVGA parse, loads the animation into the given view and
 * plays it from frame zero, while parse errors are ignored.
 */
package com.pelviza.live.blinddate.page.live.adapter

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaPlayCallback(private val view: SVGAImageView) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view.setVideoItem(videoItem)
        view.stepToFrame(0, true)
    }

    override fun onError() {

    }
}
