package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Turns a plain chat-bubble image into a nine-patch: the outer [setStretchPadding] px of the image
 * keep their size and the middle stretches; the text is inset by [setCornerRadius] dp.
 */
class BubbleDrawableBuilder(private val resources: Resources, private val bitmap: Bitmap) {
    private var cornerRadiusDp = 0
    private var stretchPadding = 0

    fun setCornerRadius(radiusDp: Int) {
        cornerRadiusDp = radiusDp
    }

    fun setStretchPadding(padding: Int) {
        stretchPadding = padding
    }

    /** null when the image is too small for the fixed edges. */
    fun build(): NinePatchDrawable? {
        val w = bitmap.width
        val h = bitmap.height
        if (w <= stretchPadding * 2 || h <= stretchPadding * 2) return null
        val pad = DensityUtils.dp2px(cornerRadiusDp).toInt()
        val buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder())
        buffer.put(0x01.toByte()) // was serialized
        buffer.put(0x02.toByte()) // x divs
        buffer.put(0x02.toByte()) // y divs
        buffer.put(0x09.toByte()) // colors
        buffer.putInt(0)
        buffer.putInt(0)
        buffer.putInt(pad)
        buffer.putInt(pad)
        buffer.putInt(pad)
        buffer.putInt(pad)
        buffer.putInt(0)
        buffer.putInt(stretchPadding)
        buffer.putInt(w - stretchPadding)
        buffer.putInt(stretchPadding)
        buffer.putInt(h - stretchPadding)
        repeat(9) { buffer.putInt(NO_COLOR) }
        return NinePatchDrawable(resources, bitmap, buffer.array(), Rect(pad, pad, pad, pad), null)
    }

    private companion object {
        const val NO_COLOR = 0x00000001
    }
}
