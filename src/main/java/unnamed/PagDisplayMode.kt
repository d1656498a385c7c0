package unnamed

/** How a PAG effect is fitted: [FULL] fills the screen, [SCALE] keeps the file's proportions. */
enum class PagDisplayMode { FULL, SCALE }
