/*
 * Collects a user's real name, ID number and, when the server asks for them, front and back ID
 * card photos, and submits them through ViewModelWallet. Data loaded by getUserIdCardData arrives
 * through userIdCard and is stored twice: as saved baseline values and as current values, so back
 * navigation and the submit button can tell whether anything was changed. Each photo goes through
 * a fixed chain of steps: permission request, Matisse picker, square crop, compression, Base64
 * upload. The uploadResult observer then writes the returned URL into frontUrl or backUrl. The
 * request code chosen at the start, front or back, is carried through every step so the result
 * lands on the correct side.
 */
package com.pelviza.live.blinddate.page.mine.auth

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityAuthIdCardBinding
import com.pelviza.live.blinddate.entity.upload.UploadFileBean
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import unnamed.AppCacheDirs
import unnamed.DialogHelper
import unnamed.FileUtils
import com.zhihu.matisse.internal.entity.CaptureStrategy
import unnamed.GlideRequests
import unnamed.ImageBase64Encoder
import unnamed.ImageCompressor
import unnamed.ImageCropper
import unnamed.ImagePreviewDialog
import unnamed.ListUtils
import unnamed.Logger
import com.zhihu.matisse.Matisse
import unnamed.MatisseImageEngine
import com.zhihu.matisse.MimeType
import com.permissionx.guolindev.PermissionX
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.clear
import unnamed.gone
import unnamed.invisible
import unnamed.click
import unnamed.show
import unnamed.EditTextUtils

class AuthIDCardActivity : CommonActivity<ActivityAuthIdCardBinding, ViewModelWallet>(
    ActivityAuthIdCardBinding::inflate
) {

    /**
     * True only when the server returned no ID number. It decides whether the clear icon may
     * appear while the user types.
     */
    private var idCardEditable = false
    /**
     * Dismissed in onDestroy if it is set.
     */
    private var exitDialog: DialogHelper? = null
    /**
     * Current remote URLs of the two photos; an empty string means that side has no photo.
     */
    private var frontUrl = ""
    private var backUrl = ""
    /**
     * Baseline from the last load, compared with the current values to detect edits.
     */
    private var savedFrontUrl = ""
    private var savedBackUrl = ""
    private var savedName = ""
    private var savedIdCard = ""
    /**
     * Server flag: "1" means photos are required. Any other value, including the initial empty
     * string, hides the photo section and skips the photo checks on submit.
     */
    private var needImage = ""
    /**
     * Lazy, so the preview dialog is built on the first preview tap only.
     */
    private val photoDialog by lazy { ImagePreviewDialog(this) }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this)[ViewModelWallet::class.java]
    }

    override fun initData() {
        // Starts the load; the result is handled by the userIdCard observer in initObserver.
        mViewModel.getUserIdCardData()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or crop yields no data or a non-OK result, and nothing further
        // happens.
        if (data == null || resultCode != RESULT_OK) return

        // The codes chain as follows: pick front 114 leads to crop 115, and pick back 411 leads to
        // crop 412. Only the first selected Uri is cropped.
        when (requestCode) {
            MATISSE_REQUEST_CODE_PICK_FRONT -> {
                Matisse.obtainResult(data)?.let {
                    if (it.isNotEmpty()) {
                        startCrop(it[0], CROP_REQUEST_CODE_FRONT)
                    }
                }
            }

            // The crop code is passed on unchanged so the upload result can be routed to the
            // correct side.
            CROP_REQUEST_CODE_FRONT, CROP_REQUEST_CODE_BACK -> {
                handleCropResult(data, requestCode)
            }

            MATISSE_REQUEST_CODE_PICK_BACK -> {
                Matisse.obtainResult(data)?.let {
                    if (it.isNotEmpty()) {
                        startCrop(it[0], CROP_REQUEST_CODE_BACK)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        val name = EditTextUtils.getText(mBinding.etName)
        val idNo = EditTextUtils.getText(mBinding.etIDCard)
        // The prompt appears only when some value is non-empty and differs from its baseline. For
        // example, with a saved name "A", changing the field to "B" prompts, while clearing it to
        // empty does not. Confirming finishes the activity; cancelling keeps the page open.
        if (frontUrl.isNotEmpty() && savedFrontUrl != frontUrl ||
            backUrl.isNotEmpty() && savedBackUrl != backUrl ||
            name.isNotEmpty() && savedName != name ||
            idNo.isNotEmpty() && savedIdCard != idNo
        ) {
            DialogHelper.showConfirmDialog(
                this,
                "编辑的信息还未提交,是否取消提交?",
                cancelText = "继续编辑",
                confirmText = "放弃提交"
            ) { finish() }
            exitDialog = DialogHelper
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        exitDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Sends the hardware back key through onBackPressed so the same unsaved-changes check applies,
     * and returns true to consume the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initToolbar(builder: BarView.Builder): BarView.Builder {
        return builder.apply {
            setTitle(getString(R.string.page_title_idcard_bind))
            // The toolbar back arrow shares the same unsaved-changes check.
            setLeftClick {
                onBackPressed()
            }
        }
    }

    override fun initListener() {
        mBinding.run {
            // Text that is blank after trimming is ignored, so the clear icon and commit button
            // state only change while the field holds non-blank text.
            etIDCard.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.toString().trim().isNotEmpty()) {
                            if (idCardEditable) ivDelIdNo.show() else ivDelIdNo.invisible()
                            updateCommitButton()
                        }
                    }
                }
            })

            etName.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.toString().trim().isNotEmpty()) {
                            updateCommitButton()
                        }
                    }
                }
            })

            // Empties the ID field and keeps focus on it so the user can retype immediately.
            ivDelIdNo.click {
                EditTextUtils.clear(etIDCard)
                etIDCard.requestFocus()
                ivDelIdNo.invisible()
            }

            // Checks run in order: photos (only when needImage is "1"), then name, then ID number,
            // then whether anything changed. The first failing check shows a toast and stops.
            tvCommit.click {
                KeyboardUtils.hideSoftInput(this@AuthIDCardActivity)
                val need = needImage == "1"
                if (need) {
                    if (frontUrl.isEmpty()) {
                        ToastUtils2.show("必须上传人像面身份证照片")
                        return@click
                    }
                    if (backUrl.isEmpty()) {
                        ToastUtils2.show("必须上传国徽面身份证照片")
                        return@click
                    }
                }
                val name = EditTextUtils.getText(etName)
                if (name.isNullOrEmpty()) {
                    ToastUtils2.show("身份证上的真实名字必须填写!")
                    return@click
                }
                val idNo = EditTextUtils.getText(etIDCard)
                if (idNo.isNullOrEmpty()) {
                    ToastUtils2.show("身份证号码必须填写!")
                    return@click
                }
                // Photo URLs take part in the unchanged comparison only when photos are required.
                if (need) {
                    if (savedFrontUrl == frontUrl && savedBackUrl == backUrl &&
                        savedName == name && savedIdCard == idNo
                    ) {
                        ToastUtils2.show("信息并未修改,无需提交")
                        return@click
                    }
                } else {
                    if (savedName == name && savedIdCard == idNo) {
                        ToastUtils2.show("信息并未修改,无需提交")
                        return@click
                    }
                }
                // Both URLs are sent even when photos are not required, in which case they may be
                // empty. Success comes back through idCardAuthSuccess.
                mViewModel.commitIdCardAuth(frontUrl, backUrl, idNo, name)
            }

            // Tapping a side that already has a photo previews it. Tapping an empty side starts
            // the permission, picker, crop and upload chain.
            containerFront.click {
                if (frontUrl.isNotEmpty()) {
                    photoDialog.show(ListUtils.of(frontUrl), 0)
                } else {
                    checkPermissions(MATISSE_REQUEST_CODE_PICK_FRONT)
                }
            }

            containerBack.click {
                if (backUrl.isNotEmpty()) {
                    photoDialog.show(ListUtils.of(backUrl), 0)
                } else {
                    checkPermissions(MATISSE_REQUEST_CODE_PICK_BACK)
                }
            }

            // Removal only clears local state and the displayed image; the saved baseline is left
            // as it was.
            ivFrontDel.click {
                frontUrl = ""
                ivFront.setImageResource(0)
                ivFrontDel.invisible()
                tvFrontLayer.gone()
                updateCommitButton()
            }

            ivBackDel.click {
                backUrl = ""
                ivBack.setImageResource(0)
                ivBackDel.invisible()
                tvBackLayer.gone()
                updateCommitButton()
            }
        }
    }

    override fun initObserver() {
        mViewModel.run {

            // A false value is ignored; only true shows the success toast and finishes the
            // activity.
            idCardAuthSuccess.observe(this@AuthIDCardActivity) {
                if (it) {
                    ToastUtils2.show("身份证信息提交成功!")
                    finish()
                }
            }

            userIdCard.observe(this@AuthIDCardActivity) {
                // Stored for the photo checks in the submit handler.
                needImage = it.needImage
                if (it.needImage == "1") {
                    mBinding.llIDImageContainer.show()
                    mBinding.llIDImageDesc.show()
                } else {
                    mBinding.llIDImageContainer.gone()
                    mBinding.llIDImageDesc.gone()
                }
                // Baseline and current values start out equal, so a freshly loaded record counts
                // as unmodified.
                savedFrontUrl = it.frontUrl
                savedBackUrl = it.backUrl
                savedName = it.name
                savedIdCard = it.idCard
                frontUrl = it.frontUrl
                backUrl = it.backUrl
                if (frontUrl.isNotEmpty()) {
                    GlideRequests.with(this@AuthIDCardActivity)
                        .load(frontUrl).into(mBinding.ivFront)
                    mBinding.ivFrontDel.show()
                    mBinding.tvFrontLayer.show()
                } else {
                    mBinding.tvFrontLayer.gone()
                }
                if (backUrl.isNotEmpty()) {
                    GlideRequests.with(this@AuthIDCardActivity)
                        .load(backUrl).into(mBinding.ivBack)
                    mBinding.ivBackDel.show()
                    mBinding.tvBackLayer.show()
                } else {
                    mBinding.tvBackLayer.gone()
                }
                // A name already on the server is shown locked; the field is editable only when
                // the server returned it empty.
                if (it.name.isNotEmpty()) {
                    mBinding.etName.run {
                        setText(it.name)
                        isEnabled = false
                    }
                } else {
                    mBinding.etName.isEnabled = true
                }
                if (it.idCard.isNotEmpty()) {
                    mBinding.etIDCard.run {
                        setText(it.idCard)
                        isEnabled = false
                    }
                    // With the ID locked, the clear icon is hidden and idCardEditable is set to
                    // false, so the text watcher keeps the icon invisible.
                    mBinding.ivDelIdNo.gone()
                    idCardEditable = false
                } else {
                    mBinding.etIDCard.isEnabled = true
                    idCardEditable = true
                }
                updateCommitButton()
            }

            // Uses the first URL of a non-empty list. The request code attached by
            // handleCropResult selects the side, and any other code is ignored.
            uploadResult.observe(this@AuthIDCardActivity) {
                val fileUrl = it.fileUrl
                if (fileUrl.isNotEmpty()) {
                    when (it.requestCode) {
                        CROP_REQUEST_CODE_FRONT -> {
                            frontUrl = fileUrl[0]
                            GlideRequests.with(this@AuthIDCardActivity)
                                .load(frontUrl)
                                .into(mBinding.ivFront)
                            mBinding.ivFrontDel.show()
                            mBinding.tvFrontLayer.show()

                            updateCommitButton()
                        }

                        CROP_REQUEST_CODE_BACK -> {
                            backUrl = fileUrl[0]
                            GlideRequests.with(this@AuthIDCardActivity)
                                .load(backUrl)
                                .into(mBinding.ivBack)
                            mBinding.ivBackDel.show()
                            mBinding.tvBackLayer.show()

                            updateCommitButton()
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the cropped Uri, decodes its bounds, compresses the file at the Uri's path,
     * Base64-encodes the compressed file and uploads it tagged with the crop request code. If
     * compression fails, a toast is shown and nothing is uploaded.
     */
    private fun handleCropResult(data: Intent?, requestCode: Int) {
        val resultUri = ImageCropper.getOutput(data)
        if (resultUri != null) {
            // Only the image bounds are decoded here
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var stream: InputStream? = null
            // Content Uris must be opened through the ContentResolver; any other scheme is read as
            // a plain file path. The stream is closed in finally, and errors are only logged.
            if (ContentResolver.SCHEME_CONTENT == resultUri.scheme) {
                try {
                    stream = contentResolver.openInputStream(resultUri)
                    BitmapFactory.decodeStream(stream, null, options)
                } catch (e: FileNotFoundException) {
                    Logger.error(logTag, e.message, e)
                } finally {
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                        Logger.error(logTag, e.message, e)
                    }
                }
            } else {
                val path = File(resultUri.path).absolutePath
                BitmapFactory.decodeFile(path, options)
            }
            ImageCompressor.compress(this, resultUri.path!!,
                object : ImageCompressor.ImageCompressListener {
                    override fun onError(e: Throwable) {
                        ToastUtils2.show("图片压缩出错 " + e.message)
                    }

                    // The file extension is sent along with the Base64 data.
                    override fun onSuccess(file: File) {
                        val base64 = ImageBase64Encoder.encode(file.absolutePath)
                        mViewModel.uploadPhoto(
                            UploadFileBean.Image(base64, FileUtils.extension(file.path)),
                            requestCode)
                    }
                })
        }
    }

    private fun startCrop(uri: Uri, requestCode: Int) {
        // Including the request code keeps the front and back crops apart, e.g.
        // CardCropImage_115.jpg and CardCropImage_412.jpg. Cropping the same side again overwrites
        // its file.
        val dest = "CardCropImage_" + requestCode + ".jpg"
        val destUri = Uri.fromFile(File(AppCacheDirs.getCacheDir(), dest))
        val builder = ImageCropper.CropOptionsBuilder().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setNavigationIcon(R.drawable.bar_arrow_back_black)
        }
        // Forces a 1:1 crop capped at 720×720, saved as JPEG at quality 100 before the later
        // compression step.
        ImageCropper.of(uri, destUri).run {
            withAspectRatio(1f, 1f)
            withMaxResultSize(720, 720)
            withOptions(builder)
            start(this@AuthIDCardActivity, requestCode)
        }
    }

    /**
     * Opens a picker for a single JPEG or PNG in one column, with camera capture allowed. The
     * FileProvider authority is built from the package name. The request code comes back in
     * onActivityResult.
     */
    private fun openMatisse(requestCode: Int) {
        val types = setOf(MimeType.JPEG, MimeType.PNG)
        Matisse.from(this).choose(types).run {
            countable(true)
            maxSelectable(1)
            thumbnailScale(0.85f)
            capture(true)
            captureStrategy(CaptureStrategy(true,
                "$packageName.FileProvider"))
            showSingleMediaType(true)
            imageEngine(MatisseImageEngine())
            theme(R.style.Matisse_Dracula)
            spanCount(1)
            forResult(requestCode)
        }
    }

    /**
     * All three permissions must be granted. If any is denied, a toast is shown and the picker is
     * not opened.
     */
    private fun checkPermissions(requestCode: Int) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).run {
                // justRequest selects the first-request explanation text; otherwise the text
                // points the user to the settings.
                onExplainRequestReason { scope, deniedList, justRequest ->
                    scope.showRequestReasonDialog(
                        deniedList, if (justRequest)
                            getString(R.string.permission_explain_reason_10) else
                            getString(R.string.text_open_permission_in_setting),
                        getString(R.string.text_confirm),
                        getString(R.string.text_cancel)
                    )
                }
                onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        getString(R.string.text_need_open_in_setting),
                        getString(R.string.text_confirm),
                        getString(R.string.text_cancel)
                    )
                }
                request { allGranted, _, _ ->
                    if (allGranted) openMatisse(requestCode)
                    else ToastUtils2.show("缺少必要权限!")
                }
            }
    }

    /**
     * The selected state only styles the button and does not block taps, which the click handler
     * validates separately. This check requires all four values, whatever the value of needImage.
     */
    private fun updateCommitButton() {
        val name = EditTextUtils.getText(mBinding.etName)
        val idNo = EditTextUtils.getText(mBinding.etIDCard)
        if (name.isNotEmpty() && idNo.isNotEmpty() &&
            frontUrl.isNotEmpty() && backUrl.isNotEmpty()
        ) {
            mBinding.tvCommit.isSelected = true
        } else {
            mBinding.tvCommit.isSelected = false
        }
    }

    /**
     * Pick and crop codes are all distinct so the single when in onActivityResult can tell every
     * step and side apart.
     */
    companion object {
        private const val MATISSE_REQUEST_CODE_PICK_FRONT = 114
        private const val MATISSE_REQUEST_CODE_PICK_BACK = 411
        private const val CROP_REQUEST_CODE_FRONT = 115
        private const val CROP_REQUEST_CODE_BACK = 412
    }
}
