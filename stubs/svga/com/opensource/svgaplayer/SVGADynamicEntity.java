// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android): images and texts put into an animation's named slots.
package com.opensource.svgaplayer;

import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

/** Keeps what is put into each slot; nothing is drawn. */
public class SVGADynamicEntity {
    private final Map<String, String> imageUrls = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, TextPaint> textPaints = new HashMap<>();

    /** The image at {@code url} goes into slot {@code forKey}. */
    public void setDynamicImage(String url, String forKey) {
        imageUrls.put(forKey, url);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
        textPaints.put(forKey, textPaint);
    }

    public void clearDynamicObjects() {
        imageUrls.clear();
        texts.clear();
        textPaints.clear();
    }
}
