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
     * Runs once per compressed file; entries are keyed by the compressed file's path, so two
     * pictures with the same contents still count twice.
     */
    override fun onSuccess(compressedFile: File) {
        val filePath = compressedFile.absolutePath
        if (!extensionMap.containsKey(filePath)) {
            val suffixName: String = FileUtils.extension(compressedFile.path)
            extensionMap[filePath] = suffixName
        }
        // Waits until there are as many entries as photo keys, e.g. three keys need three files.
        if (extensionMap.size == photoKeys.size) {
            for ((k, v) in extensionMap) {
                images.add(UploadFileBean.Image(ImageBase64Encoder.encode(k), v))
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
