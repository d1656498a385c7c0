// Stand-in for libpag (com.tencent.tav:libpag, native-only): an image put into an effect.
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }
}
