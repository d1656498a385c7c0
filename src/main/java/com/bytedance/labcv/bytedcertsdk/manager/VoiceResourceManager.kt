/*
 * Keeps a downloaded voice resource bundle current under a base directory. updateResource asks
 * CertRequestManager for the expected md5 and download URL. It compares that md5 with the name of
 * the zip kept in voice_resource/ori_resource, and only when they differ enqueues an OkHttp
 * download. DownloadCallback saves the zip as <md5>.zip, checks its MD5 and unpacks it into
 * voice_resource/resource. resourcePath is set to that folder whenever it exists, and the caller
 * gets code 0 with "success" or an error code and message.
 */
package com.bytedance.labcv.bytedcertsdk.manager

import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack
import com.bytedance.labcv.bytedcertsdk.net.BDResponse
import com.bytedance.labcv.bytedcertsdk.utils.FileUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Okio
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

object VoiceResourceManager {
    /**
     * Built on first use; the 2-second connect, read and write timeouts apply to every download.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Stays empty until updateResource finds the unpacked folder on disk.
     */
    var resourcePath = ""

    interface ResultCallback {
        fun onResult(code: Int, msg: String)
    }

    fun updateResource(baseDir: String, callback: ResultCallback) {
        // 定义目标路径
        val targetDir = "$baseDir/voice_resource/resource"

        CertRequestManager.getInstance().requestVoiceBroadcastResources(object : SDKCallBack.CommonRequestCallback {
            override fun onRequestFinish(bdResponse: BDResponse) {
                // 更新已有资源路径
                targetDir.takeIf { File(it).exists() }?.let { resourcePath = it }

                if (bdResponse.success && bdResponse.jsonData != null) {
                    val md5 = bdResponse.jsonData.optString("md5", "")
                    val url = bdResponse.jsonData.optString("resources_url", "")

                    // The stored zip is named after the md5 of the last good download, e.g.
                    // ori_resource/abc.zip with server md5 "abc" skips the download and reports
                    // success.
                    if (isResourceOutdated(baseDir, md5)) {
                        enqueueDownload(baseDir, url, md5, object : ResultCallback {
                            override fun onResult(code: Int, msg: String) {
                                // 更新已有资源路径
                                targetDir.takeIf { File(it).exists() }?.let { resourcePath = it }
                                callback.onResult(code, msg)
                            }
                        })
                    } else {
                        callback.onResult(0, "success")
                    }
                } else {
                    callback.onResult(
                        bdResponse.errorCode,
                        bdResponse.errorMsg
                    )
                }
            }
        })
    }

    fun enqueueDownload(baseDir: String, url: String, md5:String, callback: ResultCallback) {
        val request = Request.Builder()
            .url(url)
            .build()

        val resultCallback: Callback = DownloadCallback(callback, baseDir, md5)
        httpClient.newCall(request).enqueue(resultCallback)
    }

    /**
     * OkHttp runs these methods on its own background thread, so resultCallback is invoked there
     * rather than on the caller's thread.
     */
    class DownloadCallback(private val resultCallback: ResultCallback, private val baseDir: String, private val md5: String) : Callback {
        override fun onFailure(call: Call, e: IOException?) {
            resultCallback.onResult(-1, e?.message?: "fail")
        }

        override fun onResponse(call: Call, response: Response?) {
            if (response != null && response.isSuccessful) {
                // Wiped and recreated so it holds only this download's zip, whose name
                // findOriginalZipPath later reads as the current md5.
                val oriFile = File("$baseDir/voice_resource/ori_resource")
                if (oriFile.exists()) {
                    oriFile.deleteRecursively()
                }
                oriFile.mkdirs()

                val targetDir = "$baseDir/voice_resource/resource"

                val downloadFile = File(oriFile.absolutePath + "/" + md5 + ".zip")

                try {
                    // The whole body is written to disk before hashing, so the check covers
                    // exactly the saved bytes.
                    Okio.buffer(Okio.sink(downloadFile)).use { it.writeAll(response.body()!!.source()) }

                    // Case-insensitive because fileMd5 yields lowercase hex; on a mismatch the old
                    // unpacked folder is left untouched.
                    if (!fileMd5(downloadFile).equals(md5, ignoreCase = true)) {
                        downloadFile.delete()
                        resultCallback.onResult(-1, "md5 mismatch")
                        return
                    }

                    // The old folder is removed only after the MD5 check passes, so a bad download
                    // does not erase working resources.
                    File(targetDir).run {
                        if (exists()) {
                            deleteRecursively()
                        }
                    }

                    FileUtils.unzip(downloadFile.absolutePath, targetDir)
                    resultCallback.onResult(0, "success")
                } catch (e: IOException) {
                    // With the zip gone, the next isResourceOutdated call reports outdated and a
                    // later update downloads again.
                    downloadFile.delete()
                    resultCallback.onResult(-1, e.message.toString())
                }
            } else {
                // A non-2xx response passes on its HTTP code and message; with no response at all,
                // -1 and "fail".
                resultCallback.onResult(response?.code() ?: -1, response?.message()?:"fail")
            }
        }

        /**
         * Reads in 8 KB chunks, so the file is never loaded whole; each digest byte becomes two
         * lowercase hex digits, e.g. 0x0a gives "0a", for 32 characters in all.
         */
        private fun fileMd5(file: File): String {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }

    fun isResourceOutdated(baseDir: String, targetMd5: String): Boolean {
        val currentMd5 = findOriginalZipPath(baseDir)
        return currentMd5 != targetMd5
    }

    /**
     * Returns the name without extension of the first .zip directly inside ori_resource, e.g.
     * 3f2a.zip gives "3f2a", or "" when the directory or a zip is missing.
     */
    fun findOriginalZipPath(baseDir: String): String {
        val oriResDir = File("$baseDir/voice_resource/ori_resource")

        if (!oriResDir.exists()) return ""

        return try {
            oriResDir.walk()
                .maxDepth(1)
                .first { it.extension.lowercase(Locale.getDefault()) == "zip" }
                .nameWithoutExtension
        } catch (e: NoSuchElementException) {
            ""
        }
    }
}
