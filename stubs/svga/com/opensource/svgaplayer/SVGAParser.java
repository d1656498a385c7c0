// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android): hands back an animation for any source without decoding it.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

/** Every decode completes on the main looper with an entity for the given source. */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** The shared parser, reached as {@code SVGAParser.Companion.shareParser()} from Java. */
    public static final Companion Companion = new Companion();
    private static SVGAParser shareParser;

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SVGAParser.shareParser();
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public static synchronized SVGAParser shareParser() {
        if (shareParser == null) {
            shareParser = new SVGAParser(null);
        }
        return shareParser;
    }

    /** The shared parser needs no context here. */
    public void init(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        complete("assets://" + name, callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        if (closeInputStream && inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // The stream is not read, so a failed close changes nothing.
            }
        }
        complete(cacheKey, callback);
    }

    private void complete(String source, ParseCompletion callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onComplete(new SVGAVideoEntity(source)));
        }
    }
}
