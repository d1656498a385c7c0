/*
 * Runs a crop with no layout of its own. onCreate reads the request from the extras that
 * ImageCropper.Request sets, decodes the source, cuts a centred region of the requested aspect
 * ratio, and scales it down to the maximum size. It then writes the result to the output URI and
 * finishes at once. A missing extra or any failure ends with RESULT_CANCELED.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

/**
 * Performs the crop described by [ImageCropper] and finishes with the output URI, or cancelled
 * when the source can't be read or the output can't be written.
 */
class ImageCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The output URI is read here, before crop, so a successful result can hand the same URI
        // back for ImageCropper.getOutput.
        val output: Uri? = intent.getParcelableExtra(ImageCropper.EXTRA_OUTPUT_URI)
        // Exceptions from decoding, cropping or writing are logged and count as failure; an
        // unknown format name is one example.
        val ok = try {
            crop(output)
        } catch (e: Exception) {
            Logger.error("ImageCropActivity", e)
            false
        }
        if (ok) setResult(RESULT_OK, Intent().putExtra(ImageCropper.EXTRA_OUTPUT_URI, output)) else setResult(RESULT_CANCELED)
        finish()
    }

    private fun crop(output: Uri?): Boolean {
        val input: Uri = intent.getParcelableExtra(ImageCropper.EXTRA_INPUT_URI) ?: return false
        output ?: return false
        val source = contentResolver.openInputStream(input)?.use { BitmapFactory.decodeStream(it) } ?: return false
        val aspectX = intent.getFloatExtra(ImageCropper.EXTRA_ASPECT_X, 0f)
        val aspectY = intent.getFloatExtra(ImageCropper.EXTRA_ASPECT_Y, 0f)
        var width = source.width
        var height = source.height
        // Only when both aspect parts are positive; the defaults of 0 keep the whole image.
        if (aspectX > 0f && aspectY > 0f) {
            // Trims whichever side is too long. Example: for 4000x3000 at 1:1, 4000*1 > 3000*1, so
            // width becomes 3000 and the crop is 3000x3000.
            if (width * aspectY > height * aspectX) width = (height * aspectX / aspectY).toInt() else height = (width * aspectY / aspectX).toInt()
        }
        // The offsets centre the region: (4000-3000)/2 = 500 px from the left and 0 from the top.
        var bitmap = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val maxWidth = intent.getIntExtra(ImageCropper.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImageCropper.EXTRA_MAX_HEIGHT, 0)
        // Both limits must be positive. The single scale factor keeps the ratio and fits both
        // limits: 3000x3000 into 1080x1920 scales by 0.36, giving 1080x1080.
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1), true)
        }
        // valueOf throws on a name that isn't a CompressFormat constant, and the catch in onCreate
        // turns that into a cancel.
        val format = Bitmap.CompressFormat.valueOf(intent.getStringExtra(ImageCropper.EXTRA_FORMAT) ?: "JPEG")
        val quality = intent.getIntExtra(ImageCropper.EXTRA_QUALITY, 90)
        // False when the stream can't be opened or compress fails.
        return contentResolver.openOutputStream(output)?.use { bitmap.compress(format, quality, it) } ?: false
    }
}
