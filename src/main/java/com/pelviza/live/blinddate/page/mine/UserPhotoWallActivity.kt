/*
 * Lets a user manage a three-column grid of up to twelve album photos, seeded from the
 * "key_user_album" intent extra. The last cell is an add placeholder marked by the
 * "holder_const_album_item" url. Tapping it runs the permission request, then the Matisse picker,
 * then compression and Base64 encoding in onActivityResult, before handing the images to the view
 * model. The upload result arrives through albumUploadResult and is saved to the profile with
 * EditUserInfoHelper before the grid grows. Deletions only change local lists and are saved on
 * back press, which finishes the activity only after that save succeeds.
 */
package com.pelviza.live.blinddate.page.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityUserPhotoWallBinding
import com.pelviza.live.blinddate.entity.UserInfoBean
import com.pelviza.live.blinddate.entity.upload.UploadFileBean
import com.pelviza.live.blinddate.entity.upload.UploadFileResult
import com.pelviza.live.blinddate.page.mine.adapter.WallPhotoAdapter
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.widget.RecyclerGridDivider
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.LinkedHashMap
import unnamed.ApiException
import unnamed.DensityUtils
import unnamed.EditUserInfoHelper
import unnamed.MessageBus
import unnamed.FileUtils
import com.zhihu.matisse.internal.entity.CaptureStrategy
import unnamed.ImageBase64Encoder
import unnamed.ImageCompressor
import unnamed.ImagePreviewDialog
import com.zhihu.matisse.Matisse
import unnamed.MatisseImageEngine
import com.zhihu.matisse.MimeType
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.PermissionX
import unnamed.AlbumItem
import unnamed.ToastUtils2

class UserPhotoWallActivity : CommonActivity<ActivityUserPhotoWallBinding, ViewModelUser>(
    ActivityUserPhotoWallBinding::inflate
) {

    var uploadDisposable: Disposable? = null
    /**
     * Set in initView and used by initListeners, so initView must run first or the lateinit access
     * throws.
     */
    lateinit var photoAdapter: WallPhotoAdapter

    var isModified = false  // 标记照片是否被修改
    var hasUpdated = false  // 标记是否已经更新过至少一次

    /**
     * Backs photoAdapter directly, so every change here must be followed by an adapter notify
     * call. It holds loaded photos plus at most one placeholder entry, which is normally last.
     */
    val photoItems = ArrayList<AlbumItem>()

    // 照片预览管理
    val helper: ImagePreviewDialog by lazy {
        ImagePreviewDialog(this)
    }
    val originalAlbumUrls = ArrayList<String>() // 原始的相册URL列表（只包含已上传的）
    val albumUrls = ArrayList<String>() // 当前的相册URL列表

    /**
     * ViewModelProvider scopes the view model to this activity, so the same instance and its
     * albumUploadResult survive configuration changes.
     */
    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this).get(ViewModelUser::class.java)
    }

    override fun initView() {
        DensityUtils.getScreenWidth()
        DensityUtils.dp2px(44)

        // The adapter receives the photoItems list itself, not a copy, which is why later code
        // indexes photoItems with adapter positions.
        photoAdapter = WallPhotoAdapter(this, photoItems)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@UserPhotoWallActivity, 3)
            adapter = photoAdapter
            // 间隔 2dp，白色
            addItemDecoration(RecyclerGridDivider(context, DensityUtils.dp2px(2), com.pelviza.live.R.color.white))
        }
        // Load existing photos
        val existingAlbum = intent.getStringArrayListExtra("key_user_album")
        // 清空之前的数据
        albumUrls.clear()
        originalAlbumUrls.clear()

        // Both URL lists start with the same entries; a missing or empty extra leaves the grid
        // showing only the placeholder.
        if (!existingAlbum.isNullOrEmpty()) {
            // 同时添加到 albumUrls 和 originalAlbumUrls
            albumUrls.addAll(existingAlbum)
            originalAlbumUrls.addAll(existingAlbum)

            loadPhotos(existingAlbum)
        } else {
            // Add "add photo" button if no photos
            addAddButton()
        }
    }

    /**
     * Appends the given URLs as photos while keeping the placeholder last: it is removed, the
     * photos are added, then it is re-added only if room remains. Example: 10 photos plus a
     * placeholder and 2 new URLs gives 12 photos, so addAddButton adds nothing.
     */
    fun loadPhotos(urls: List<String>?) {
        if (urls.isNullOrEmpty()) return

        // 先移除添加按钮
        removeAddButton()

        // Add existing loaded photos
        urls.forEach { url ->
            photoItems.add(AlbumItem(url, true, false))
        }

        // 再添加新的添加按钮
        addAddButton()

        photoAdapter.notifyDataSetChanged()
    }

    /**
     * Appends one placeholder only when fewer than 12 items are shown and the last item is not
     * already the placeholder, so repeated calls never stack placeholders. The last item is read
     * through the adapter's count, which assumes that count equals photoItems.size.
     */
    fun addAddButton() {
        if (photoAdapter.itemCount < 12) {
            // 检查最后一项是否已经是添加按钮
            val hasAddButtonAtLast = if (photoAdapter.itemCount > 0) {
                val lastItem = photoItems[photoAdapter.itemCount - 1]
                lastItem.url == "holder_const_album_item"
            } else {
                false
            }

            if (!hasAddButtonAtLast) {
                val addItem = AlbumItem(
                    "holder_const_album_item",
                    false
                )
                photoItems.add(addItem)
                photoAdapter.notifyDataSetChanged()
            }
        }
    }

    // 移除添加按钮（在任何位置查找）
    fun removeAddButton() {
        // 在整个列表中查找添加按钮（可能不在最后）
        val addButtonIndex = photoItems.indexOfFirst {
            it.url == "holder_const_album_item"
        }

        // Removes only the first match and does not notify the adapter; onActivityResult notifies
        // right after, and loadPhotos goes on to change the list and notify it.
        if (addButtonIndex != -1) {
            photoItems.removeAt(addButtonIndex)
        }
    }

    // 检查是否已经有添加按钮
    fun hasAddButton(): Boolean {
        // openImagePicker uses this to tell whether photoItems.size includes a placeholder.
        return photoItems.any { it.url == "holder_const_album_item" }
    }

    override fun initListeners() {

        // The position indexes photoItems directly, which relies on the adapter showing that list
        // in order.
        photoAdapter.setOnItemChildClickListener{adapter, view, position ->
            val photoItem = photoItems[position]
            // The placeholder reacts to a click on any child view. Request code 996 is carried
            // through the permission request and the picker, and onActivityResult checks it again.
            if (photoItem.url == "holder_const_album_item") {
                // Add new photo
                requestPermissions(996)
            } else {
                when (view.id) {
                    com.pelviza.live.R.id.ivPhoto -> {
                        // Preview photo
                        previewPhoto(position)
                    }

                    com.pelviza.live.R.id.ivMore -> {
                        // Delete photo
                        isModified = true  // 标记已修改

                        // 从所有列表中删除
                        val urlToRemove = photoItems[position].url
                        // Both lists drop the URL, so the next upload save (built from
                        // originalAlbumUrls) and the back-press save (albumUrls) both leave it
                        // out. remove drops only the first equal entry.
                        albumUrls.remove(urlToRemove)
                        originalAlbumUrls.remove(urlToRemove)

                        photoItems.removeAt(position)
                        // Only this cell is animated out; addAddButton then restores a placeholder
                        // if the grid had been full with 12 photos.
                        photoAdapter.notifyItemRemoved(position)

                        // Ensure add button remains
                        addAddButton()
                    }
                }
            }
        }
    }

    override fun configureBar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("我的照片墙")
        // The toolbar's back arrow goes through onBackPressed, so it saves the same way as the
        // system back key.
        builder.setLeftClickListener { onBackClick(it) }
        return builder
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * Collects the real photo URLs, skipping the placeholder, and opens the preview at the clicked
     * position. The placeholder sits only at the end, so that position points to the same photo in
     * the filtered list.
     */
    fun previewPhoto(position: Int) {
        val photoList = ArrayList<String>()
        for (i in 0 until photoAdapter.itemCount) {
            val url = photoItems[i].url
            if (url != "holder_const_album_item") {
                photoList.add(url)
            }
        }
        helper.show(photoList, position)
    }


    fun requestPermissions(requestCode: Int) {
        // Storage read, storage write and camera are requested together. The picker opens with the
        // same request code only when all three are granted; otherwise a toast is shown.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, showRationale ->
                onPermissionRationale(scope, deniedList, showRationale)
            }
            .onForwardToSettings { scope, deniedList ->
                onPermissionDenied(scope, deniedList)
            }
            .request { isAllGranted, grantedList, deniedList ->
                onPermissionResult(requestCode, isAllGranted, grantedList, deniedList)
            }
    }

    fun openImagePicker(requestCode: Int) {
        // maxSelectable keeps the total at 12 photos because the placeholder is not counted.
        // Example: 5 photos plus the placeholder make photoItems.size 6, so 12 - 6 + 1 = 7 more
        // may be picked. Only JPEG and PNG are offered, and camera capture writes through the
        // app's FileProvider authority.
        val matisse = Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .countable(true)
            .maxSelectable(if (hasAddButton()) 12 - photoItems.size + 1 else 12 - photoItems.size)
            .thumbnailScale(0.85f)
            .autoHideToolbarOnSingleTap(true)
            .captureStrategy(
                CaptureStrategy(
                    true, "$packageName.FileProvider"
                )
            )
            .capture(true)
            .imageEngine(MatisseImageEngine())

        // The picked paths come back in onActivityResult under this request code.
        matisse.forResult(requestCode)



    }

    private fun onPermissionRationale(
        scope: ExplainScope,
        deniedList: List<String>,
        showRationale: Boolean
    ) {
        // showRationale only decides which message is shown; both branches use the same
        // request-reason dialog with the same buttons.
        if (showRationale) {
            val msg = getString(com.pelviza.live.R.string.permission_explain_reason_8)
            val sure = getString(com.pelviza.live.R.string.text_confirm)
            val cancel = getString(com.pelviza.live.R.string.text_cancel)
            scope.showRequestReasonDialog(deniedList, msg, sure, cancel)
        } else {
            val msg = getString(com.pelviza.live.R.string.text_open_permission_in_setting)
            val sure = getString(com.pelviza.live.R.string.text_confirm)
            val cancel = getString(com.pelviza.live.R.string.text_cancel)
            scope.showRequestReasonDialog(deniedList, msg, sure, cancel)
        }
    }

    private fun onPermissionDenied(
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        val msg = getString(com.pelviza.live.R.string.text_need_open_in_setting)
        val sure = getString(com.pelviza.live.R.string.text_confirm)
        val cancel = getString(com.pelviza.live.R.string.text_cancel)
        // PermissionX calls this for permissions that can no longer be requested in the app; the
        // dialog offers to open the app's settings page.
        scope.showForwardToSettingsDialog(deniedList, msg, sure, cancel)
    }

    private fun onPermissionResult(
        requestCode: Int,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (isAllGranted) {
            openImagePicker(requestCode)
        } else {
            ToastUtils2.show("缺少必要权限!")
        }
    }

    @SuppressLint("CheckResult")
    override fun onBackPressed() {
        // Save album changes before finishing
        if (isModified) {
            if (albumUrls.isEmpty()){
                albumUrls.add("")
            }

            // The activity stays open while the save runs. onSaveSuccess finishes it, while
            // onSaveError leaves it open with isModified still true, so the next back press tries
            // again.
            showLoadingDialog()
            val helper = EditUserInfoHelper.Factory.create()
            // The whole current albumUrls list is sent, not just the removed entries.
            helper.setAlbum(albumUrls)
            helper.updateUserInfo()
                .doOnSubscribe { disposable ->
                    onSaveSubscribe(disposable)
                }
                .subscribe(
                    { onSaveSuccess(it) },
                    { onSaveError(it) }
                )
            // 等待保存完成后再finish
        } else {
            // 只有在有更新时才发送通知
            if (hasUpdated) {
                // hasUpdated is set only after an upload save, so leaving after uploads with no
                // later deletions still tells the mine page to refresh.
                notifyProfileUpdated()
            }
            super.onBackPressed()
        }
    }

    var saveDisposable: Disposable? = null

    private fun onSaveSubscribe(disposable: Disposable) {
        // Kept so onDestroy can dispose a save that is still pending.
        saveDisposable = disposable
    }

    private fun onSaveSuccess(userInfoBean: UserInfoBean) {
        ToastUtils2.show("资料已修改")
        dismissLoadingDialog()
        isModified = false

        notifyProfileUpdated()

        // 保存完成后才finish
        finish()
    }

    private fun onSaveError(e: Throwable) {
        dismissLoadingDialog()
        // The fixed message is used only when the error has no message and is not an ApiException;
        // otherwise the error's own message is shown.
        if (e.message == null && e !is ApiException) {
            ToastUtils2.show("资料修改失败!")
        } else {
            ToastUtils2.show(e.message)
        }
    }

    fun notifyProfileUpdated() {
        // The same string serves as the bus key and as the posted value; pages listening on that
        // key are told to reload.
        MessageBus.get("key_bus_update_mine_page").post("key_bus_update_mine_page")
    }

    override fun observeData() {
        // Each upload result emitted by the view model starts a profile save of the combined
        // album.
        viewModel.albumUploadResult.observe(this) {
            onUploadResult(it)
        }
    }
    private fun onUploadResult(it: UploadFileResult) {
        // Add new photos to data
        val images = it.fileUrl
        val appendImages = ArrayList<String>()
        if (!images.isEmpty()) {
            // The saved album is originalAlbumUrls followed by the new URLs. Example: 3 kept URLs
            // and 2 uploads give 5 entries. Because deletions already removed entries from
            // originalAlbumUrls, this save commits them too. An empty fileUrl list starts no save.
            appendImages.addAll(originalAlbumUrls)
            appendImages.addAll(images)
            showLoadingDialog()
            val helper = EditUserInfoHelper.Factory.create()
            helper.setAlbum(appendImages)
            helper.updateUserInfo()
                .doOnSubscribe { disposable ->
                    onUploadSubscribe(disposable) }
                .subscribe(
                    { userInfoBean ->
                        onUploadSuccess(images, userInfoBean)
                    },
                    { onUploadError(it) }
                )
        }
    }
    private fun onUploadSubscribe(disposable: Disposable) {
        uploadDisposable = disposable
    }

    private fun onUploadSuccess(it: ArrayList<String>, userInfoBean: UserInfoBean) {
        // isModified is cleared because the list just saved already left out the deleted photos,
        // and hasUpdated makes a later back press post the refresh message.
        this.isModified = false
        this.hasUpdated = true
        albumUrls.addAll(it)
        originalAlbumUrls.addAll(it)
        ToastUtils2.show("资料已修改")
        dismissLoadingDialog()

        // Appends the new photos to the grid and puts the placeholder back if fewer than 12 items
        // are shown.
        loadPhotos(it)
    }

    private fun onUploadError(e: Throwable) {
        dismissLoadingDialog()
        if (e.message == null && e !is ApiException) {
            ToastUtils2.show("资料修改失败!")
        } else {
            ToastUtils2.show(e.message)
        }
    }


    override fun onDestroy() {
        // Disposing stops pending save callbacks from dismissing dialogs or finishing an activity
        // that is already destroyed.
        uploadDisposable?.dispose()
        saveDisposable?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or missing data returns here before the placeholder is touched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        if (requestCode == 996) {
            // The placeholder comes back through loadPhotos after the upload save succeeds, or
            // when compression fails.
            removeAddButton()
            photoAdapter.notifyDataSetChanged()

            // Handle gallery return
            val result = Matisse.obtainPathResult(data)
            // fileMap is keyed by Base64 content, so picks that encode identically are stored
            // once. LinkedHashMap keeps the map entries in insertion order.
            val fileMap = LinkedHashMap<String, String>()
            val images = ArrayList<UploadFileBean.Image>()

            // Compress images
            ImageCompressor.compress(
                this@UserPhotoWallActivity,
                result,
                object : ImageCompressor.ImageCompressListener {
                    override fun onError(e: Throwable) {
                        ToastUtils2.show("图片压缩出错 ${e.message}")
                        addAddButton()
                    }

                    override fun onSuccess(file: File) {
                        val encoded = ImageBase64Encoder.encode(file.absolutePath)
                        if (!fileMap.containsKey(encoded)) {
                            fileMap.put(encoded, FileUtils.extension(file.path))
                        }
                        // Compression reports each file separately; the upload starts only when
                        // the map holds one entry per picked path, which happens on the last
                        // success.
                        if (fileMap.size == result.size) {
                            val toMutableMap = fileMap.toMutableMap()
                            for (entry in toMutableMap) {
                                val image = UploadFileBean.Image(entry.key, entry.value)
                                images.add(image)
                            }
                            // Upload images
                            if (images.size == result.size) {
                                // The upload result comes back through albumUploadResult to
                                // onUploadResult.
                                viewModel.uploadAlbum(images.toTypedArray())
                            }
                        }
                    }
                })


        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // The back key is consumed here and routed to onBackPressed, so it goes through the
            // same save-before-finish path as the toolbar.
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }
}
