package unnamed

/**
 * How a played gift or prop is shown: SHORTSHOW plays once and ends.
 */
enum class PropType {
    SHORTSHOW
}
