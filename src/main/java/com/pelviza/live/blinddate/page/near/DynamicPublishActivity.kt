/*
 * Collects a dynamic's text, pictures and optional city, then publishes it once. Pictures go from
 * picker to compression, Base64 encoding and uploadAlbum, and the returned URLs fill photos, whose
 * last cell is the add cell kept there by keepAddCell; uploaded() reads the URLs back for preview
 * and publishing. publishing blocks a second submit until a failed load clears it, and success
 * closes the screen.
 */
package com.pelviza.live.blinddate.page.near

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityDynamicPublishBinding
import com.pelviza.live.blinddate.entity.upload.UploadFileBean
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.near.adapter.DynamicPublishPhotoAdapter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import unnamed.ActivityNavigator
import unnamed.FileUtils
import unnamed.ImageBase64Encoder
import unnamed.ImageCompressor
import unnamed.ImagePreviewDialog
import unnamed.MatisseImageEngine
import unnamed.MessageBus
import unnamed.PublishPhoto
import unnamed.ToastUtils2
import unnamed.click
import java.io.File

/**
 * Publishes a dynamic: text, up to nine pictures (picked, compressed and uploaded to
 * api/storage/upload as soon as they are picked) and, when switched on, the city of the user's
 * profile. Success posts "key_refresh_list_after_publish_dynamic" so the lists reload.
 */
class DynamicPublishActivity :
    CommonActivity<ActivityDynamicPublishBinding, ViewModelUser>(ActivityDynamicPublishBinding::inflate) {

    companion object {
        /**
         * Caps uploaded pictures; the add cell is not counted.
         */
        private const val MAX_PHOTOS = 9
        private const val REQUEST_PICK = 1001
        /**
         * Path value that marks the add cell in photos.
         */
        private const val HOLDER = "holder"

        fun start(activity: Activity) {
            ActivityNavigator.start(activity, DynamicPublishActivity::class.java)
        }

        fun launch(activity: Activity) = start(activity)
    }

    /** Uploaded pictures (their addresses), then the add cell while fewer than nine. */
    private val photos = ArrayList<PublishPhoto>()
    private lateinit var adapter: DynamicPublishPhotoAdapter
    private val previewDialog by lazy { ImagePreviewDialog(this) }
    /**
     * City from the user's profile, filled once getBasicData answers; empty before that or when
     * the profile has none.
     */
    private var profileCity = ""
    /**
     * City sent with the dynamic; empty means no location.
     */
    private var city = ""
    /**
     * Set when a publish request goes out; cleared only when a load reports failure.
     */
    private var publishing = false

    override fun createViewModel(): ViewModelUser = ViewModelProvider(this)[ViewModelUser::class.java]

    override fun initView() {
        mBinding.titleText.text = "发布动态"
        photos.add(PublishPhoto(HOLDER, false))
        adapter = DynamicPublishPhotoAdapter(this, photos)
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = adapter
        showCity()
    }

    override fun initListener() {
        mBinding.backIcon.click { finish() }
        mBinding.commitIcon.click { publish() }
        mBinding.locationContainer.click {
            // Works as a toggle: a set city is cleared; otherwise the profile city is switched on,
            // or a prompt is shown if the profile has none.
            if (city.isNotEmpty()) {
                city = ""
            } else if (profileCity.isNotEmpty()) {
                city = profileCity
            } else {
                ToastUtils2.show("请先在个人资料中填写所在城市")
            }
            showCity()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val photo = photos.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                // Because the add cell is always last, a picture's position in photos equals its
                // index in uploaded(), so the preview opens on the tapped picture.
                R.id.ivPhoto -> if (photo.path == HOLDER) pickPhotos() else previewDialog.show(uploaded(), position, true)
                R.id.ivDel -> {
                    // Dropping below nine pictures brings the add cell back through keepAddCell.
                    photos.removeAt(position)
                    keepAddCell()
                }
            }
        }
    }

    override fun observeData() {
        viewModel.userBasicData.observe(this) {
            profileCity = it.city
        }
        viewModel.albumUploadResult.observe(this) {
            // The add cell is taken out so new URLs are appended after the existing pictures;
            // keepAddCell puts it back last.
            photos.removeAll { p -> p.path == HOLDER }
            for (url in it.fileUrl) {
                // URLs past nine are dropped: with 7 pictures and 3 new URLs, 2 are kept and the
                // add cell disappears.
                if (photos.size < MAX_PHOTOS) photos.add(PublishPhoto(url, true))
            }
            keepAddCell()
        }
        viewModel.dynamicPublishResult.observe(this) {
            ToastUtils2.show("发布成功")
            MessageBus.get<String>("key_refresh_list_after_publish_dynamic").post("key_refresh_list_after_publish_dynamic")
            finish()
        }
        viewModel.loadFinished().observe(this) {
            // Any failed load reopens publishing; a successful publish finishes the screen
            // instead.
            if (it == false) publishing = false
        }
    }

    override fun loadData() {
        // The profile is fetched for its city.
        viewModel.getBasicData()
    }

    private fun uploaded(): List<String> = photos.filter { it.path != HOLDER }.map { it.path }

    private fun keepAddCell() {
        photos.removeAll { it.path == HOLDER }
        // Example: 8 pictures get the add cell as the 9th cell; 9 pictures get none.
        if (photos.size < MAX_PHOTOS) photos.add(PublishPhoto(HOLDER, false))
        adapter.notifyDataSetChanged()
    }

    private fun showCity() {
        mBinding.locationText.text = if (city.isEmpty()) "所在位置" else city
    }

    private fun pickPhotos() {
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .countable(true)
            .maxSelectable(MAX_PHOTOS - uploaded().size)
            .imageEngine(MatisseImageEngine())
            .forResult(REQUEST_PICK)
    }

    private fun publish() {
        if (publishing) return
        val content = mBinding.inputEdit.text.toString().trim()
        val images = uploaded()
        // Either text or at least one picture is enough to publish.
        if (content.isEmpty() && images.isEmpty()) {
            ToastUtils2.show("说点什么或选几张图片吧")
            return
        }
        publishing = true
        // city is empty when the location is switched off.
        viewModel.dynamicPublish(content, images, city)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results of other requests are ignored.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) return
        val paths = pickedPaths(data)
        if (paths.isEmpty()) return
        val images = ArrayList<UploadFileBean.Image>()
        // Counts finished compressions, successful or not; the upload starts once every path has
        // reported, so each path must call back exactly once.
        var done = 0
        ImageCompressor.compress(this, paths, object : ImageCompressor.ImageCompressListener {
            override fun onSuccess(file: File) {
                images.add(UploadFileBean.Image(ImageBase64Encoder.encode(file.absolutePath), FileUtils.extension(file.path)))
                // Example: 3 paths all compressed are uploaded together in one call.
                if (++done == paths.size) viewModel.uploadAlbum(images.toTypedArray())
            }

            override fun onError(e: Throwable) {
                ToastUtils2.show("图片压缩出错 ${e.message}")
                // A failed picture is skipped: with 3 paths and one error, the other 2 are
                // uploaded; if all fail, nothing is sent.
                if (++done == paths.size && images.isNotEmpty()) viewModel.uploadAlbum(images.toTypedArray())
            }
        })
    }

    /** The picked files; content the picker hands over without a path is copied to the cache first. */
    private fun pickedPaths(data: Intent): List<String> {
        val paths = Matisse.obtainPathResult(data)
        // Paths are used as is when the picker provides them.
        if (paths.isNotEmpty()) return paths
        return Matisse.obtainResult(data).mapIndexedNotNull { index, uri ->
            runCatching {
                // The index keeps names distinct when several copies share one millisecond.
                val file = File(cacheDir, "publish_${System.currentTimeMillis()}_$index")
                // A null stream throws here and, like any copy error, drops only that item through
                // runCatching.
                contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                file.absolutePath
            }.getOrNull()
        }
    }
}
