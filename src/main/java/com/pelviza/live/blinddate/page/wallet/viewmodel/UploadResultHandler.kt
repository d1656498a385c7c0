/*
 * Serves as the callback for a file upload: it writes the constructor's request code into the
 * result object itself, not a copy, then posts that object to wallet.uploadResult.
 */
package com.pelviza.live.blinddate.page.wallet.viewmodel

import com.pelviza.live.blinddate.entity.upload.UploadFileResult

/**
 * 上传文件结果回调
 * @param requestCode 写入上传结果的请求码
 */
class UploadResultHandler(private val requestCode: Int, private val wallet: ViewModelWallet) :
    (UploadFileResult) -> Unit {

    override fun invoke(it: UploadFileResult) {
        handleUploadResult(it)
    }

    private fun handleUploadResult(it: UploadFileResult) {
        it.apply { this.requestCode = this@UploadResultHandler.requestCode }.let { result -> wallet.uploadResult.postValue(result) }
    }
}
