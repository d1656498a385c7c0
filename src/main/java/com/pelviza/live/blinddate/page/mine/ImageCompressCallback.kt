package com.pelviza.live.blinddate.page.mine

import com.pelviza.live.blinddate.entity.upload.UploadFileBean
import java.io.File
import unnamed.FileUtils
import unnamed.ImageBase64Encoder
import unnamed.ImageCompressor
import unnamed.ToastUtils2

/**
 * Gathers compressed photos and uploads them all in one call once every photo key is covered.
 */
class ImageCompressCallback(
    private val extensionMap: MutableMap<String, String>,
    private val photoKeys: List<String>,
    private val images: ArrayList<UploadFileBean.Image>,
    private val fragment: MineFragment
) : ImageCompressor.ImageCompressListener {

    /**
     * Runs once per compressed file; entries are keyed by the Base64 text, so an identical
     * encoding adds no second entry.
     */
    override fun onSuccess(compressedFile: File) {
        val fileString = ImageBase64Encoder.encode(compressedFile.absolutePath)
        if (!extensionMap.containsKey(fileString)) {
            val suffixName: String = FileUtils.extension(compressedFile.path)
            extensionMap[fileString] = suffixName
        }
        // Waits until there are as many entries as photo keys, e.g. three keys need three distinct
        // encodings.
        if (extensionMap.size == photoKeys.size) {
            for ((k, v) in extensionMap) {
                images.add(UploadFileBean.Image(k, v))
            }
            // Uploads only when images holds exactly one entry per photo key.
            if (images.size == photoKeys.size) {
                val arr: Array<UploadFileBean.Image> = images.toTypedArray()
                fragment.viewModel.uploadAlbum(images = arr)
            }
        }
    }

    /**
     * Shows the error text in a toast; nothing is uploaded and the map is left unchanged.
     */
    override fun onError(error: Throwable) {
        val msg: String? = error.message
        ToastUtils2.show("图片压缩出错 " + msg)
    }
}
