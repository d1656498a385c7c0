// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android): a parsed animation, known only by where it came from.
package com.opensource.svgaplayer;

/** An animation handed out by {@link SVGAParser}; its frames are not decoded. */
public class SVGAVideoEntity {
    private final String source;

    SVGAVideoEntity(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "SVGAVideoEntity(" + source + ")";
    }
}
