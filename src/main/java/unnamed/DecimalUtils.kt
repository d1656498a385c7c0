/*
 * Compares two doubles by an absolute tolerance, not one scaled to their size.
 */
package unnamed

import kotlin.math.abs

object DecimalUtils {
    /** Equal within 1e-6. */
    @JvmStatic
    fun doubleEquals(a: Double, b: Double): Boolean = abs(a - b) < 1e-6
}
