package unnamed

/**
 * What a page indicator shows: [pageSize] sliders of [sliderWidth] x [sliderHeight] px with
 * [sliderGap] px between them, the one at [currentPosition] in [checkedColor], the others in
 * [normalColor].
 */
data class IndicatorOptions(
    var pageSize: Int = 0,
    var currentPosition: Int = 0,
    var sliderWidth: Float = 0f,
    var sliderHeight: Float = 0f,
    var sliderGap: Float = 0f,
    var normalColor: Int = 0,
    var checkedColor: Int = 0
)
