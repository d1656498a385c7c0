// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android): the sound pool of animations with audio; no sound is played here.
package com.opensource.svgaplayer;

public final class SVGASoundManager {
    private SVGASoundManager() {
    }

    /** Nothing to set up: no animation plays sound here. */
    public static void init() {
    }
}
