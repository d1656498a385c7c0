package unnamed

/**
 * A photo attached to a report; url "holder" is the add cell.
 */
data class ReportPhotoItem(
    var url: String = "",
    var canDelete: Boolean = false,
)
