/*
 * Removes the photo's URL from both of the fragment's album URL lists. It then saves albumUrlCopy
 * through saveAlbum, with a RemovePhotoAction for the same position as the success action.
 */
package com.pelviza.live.blinddate.page.mine

import unnamed.AlbumItem

class DeletePhotoAction(
    private val photo: AlbumItem,
    private val fragment: MineFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        val photoUrl = this.photo.url
        fragment.albumUrlCopy.remove(photoUrl)
        fragment.albumUrls.remove(photoUrl)
        val removeAction = RemovePhotoAction(fragment = fragment, position = position)
        fragment.saveAlbum(album = fragment.albumUrlCopy, successAction = removeAction)
    }
}
