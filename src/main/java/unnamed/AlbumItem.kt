package unnamed

/**
 * One cell of a user's photo album grid. url is the photo address, or a fixed marker for the
 * "add photo" cell, which cannot be deleted.
 */
data class AlbumItem(
    var url: String = "",
    var canDelete: Boolean = false,
    var isSelected: Boolean = false,
)
