package unnamed

/**
 * A picture picked for a new dynamic; path "holder" is the add cell.
 */
data class PublishPhoto(
    var path: String = "",
    var deletable: Boolean = true,
)
