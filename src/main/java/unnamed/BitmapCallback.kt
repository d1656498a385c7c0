package unnamed

import android.graphics.Bitmap

/** Receives a loaded bitmap, or null when it could not be loaded. */
fun interface BitmapCallback {
    fun onResult(bitmap: Bitmap?)
}
