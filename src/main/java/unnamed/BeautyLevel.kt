package unnamed

/** One beauty setting's scale: values run from 0 to [maxRange]; [standValue] is its usual value. */
class BeautyLevel(val maxRange: Double, val standValue: Double, val defaultValue: Double)
