package com.pelviza.live.blinddate.page.live.adapter

import com.opensource.svgaplayer.SVGAImageView
import unnamed.SvgaParser
import unnamed.SvgaVideoEntity

class SvgaPlayCallback(private val view: SVGAImageView) : SvgaParser.Callback {
    override fun onSuccess(videoItem: SvgaVideoEntity) {
        view.setVideoItem(videoItem)
        view.stepToFrame(0, true)
    }

    override fun onError() {

    }
}
