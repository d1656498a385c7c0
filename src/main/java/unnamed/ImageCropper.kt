/*
 * Builds the intent that ImageCropActivity reads. of() creates a Request, and its with… setters
 * record the aspect ratio, the maximum size and the compression options. start() packs these into
 * extras under the EXTRA_ keys and launches the activity for a result. The caller then passes the
 * returned intent to getOutput to get the cropped image's URI.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * Crops an image to an aspect ratio (centred) and a maximum size, writing it to a destination
 * file. The crop runs in [ImageCropActivity], which returns the output through the activity result.
 */
object ImageCropper {
    /**
     * The request code used by start(activity, fragment); the other start overload takes the
     * caller's own code.
     */
    const val REQUEST_CROP = 69
    /**
     * Keys shared with ImageCropActivity. Both sides must agree on the names and value types:
     * Parcelable URIs, float aspect parts, int sizes, a format name string and an int quality.
     */
    internal const val EXTRA_INPUT_URI = "unnamed.ImageCropper.InputUri"
    internal const val EXTRA_OUTPUT_URI = "unnamed.ImageCropper.OutputUri"
    internal const val EXTRA_ASPECT_X = "unnamed.ImageCropper.AspectX"
    internal const val EXTRA_ASPECT_Y = "unnamed.ImageCropper.AspectY"
    internal const val EXTRA_MAX_WIDTH = "unnamed.ImageCropper.MaxWidth"
    internal const val EXTRA_MAX_HEIGHT = "unnamed.ImageCropper.MaxHeight"
    internal const val EXTRA_FORMAT = "unnamed.ImageCropper.Format"
    internal const val EXTRA_QUALITY = "unnamed.ImageCropper.Quality"

    @JvmStatic
    fun of(source: Uri, destination: Uri): Request = Request(source, destination)

    /** The cropped image's URI from a crop result, or null. */
    @JvmStatic
    fun getOutput(intent: Intent?): Uri? = intent?.getParcelableExtra(EXTRA_OUTPUT_URI)

    /**
     * Holds the compression settings, defaulting to JPEG at quality 90, the same values
     * ImageCropActivity falls back to when the extras are absent.
     */
    class CropOptionsBuilder {
        internal var format = Bitmap.CompressFormat.JPEG
        internal var quality = 90

        @DrawableRes
        internal var navigationIcon = 0

        fun setCompressionFormat(format: Bitmap.CompressFormat) {
            this.format = format
        }

        fun setCompressionQuality(quality: Int) {
            this.quality = quality
        }

        fun setNavigationIcon(@DrawableRes icon: Int) {
            navigationIcon = icon
        }
    }

    class Request(private val source: Uri, private val destination: Uri) {
        /**
         * Zero means no constraint: the activity crops only when both aspect parts are positive,
         * and scales only when both limits are.
         */
        private var aspectX = 0f
        private var aspectY = 0f
        private var maxWidth = 0
        private var maxHeight = 0
        private var options = CropOptionsBuilder()

        /**
         * The setters return Unit, so calls can't be chained, and each one overwrites the earlier
         * value.
         */
        fun withAspectRatio(x: Float, y: Float) {
            aspectX = x
            aspectY = y
        }

        fun withMaxResultSize(width: Int, height: Int) {
            maxWidth = width
            maxHeight = height
        }

        fun withOptions(options: CropOptionsBuilder) {
            this.options = options
        }

        /** Result arrives in [fragment]'s onActivityResult with [REQUEST_CROP]. */
        fun start(activity: Activity, fragment: Fragment) {
            // The result is delivered to the fragment, while the activity only serves as the
            // intent's context.
            fragment.startActivityForResult(intent(activity), REQUEST_CROP)
        }

        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(intent(activity), requestCode)
        }

        /**
         * The format travels as its enum name, so the activity can rebuild it with
         * CompressFormat.valueOf.
         */
        private fun intent(activity: Activity) = Intent(activity, ImageCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtra(EXTRA_ASPECT_X, aspectX)
            .putExtra(EXTRA_ASPECT_Y, aspectY)
            .putExtra(EXTRA_MAX_WIDTH, maxWidth)
            .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            .putExtra(EXTRA_FORMAT, options.format.name)
            .putExtra(EXTRA_QUALITY, options.quality)
    }
}
