/*
 * An ImageSpan that centres its drawable on the middle of the font's ascent-to-descent band rather
 * than on the baseline.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Image span drawn centred on the text line it sits in.
 */
class AlignedImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            val centre = fontFm.ascent + fontHeight / 2
            // Grows the line just enough for an image centred on the font: ascent -40 and descent
            // 10 give centre -15, and a 60 px image widens them to -45 and 15.
            fm.ascent = minOf(fontFm.ascent, centre - bounds.height() / 2)
            fm.descent = maxOf(fontFm.descent, centre + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // Baseline plus the font's mid offset minus half the image height: baseline 100 with those
        // metrics gives a top of 100 - 15 - 30 = 55.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
