package com.pelviza.live.blinddate.page.other

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityReportBinding
import com.pelviza.live.blinddate.entity.other.ReportCateItem
import com.pelviza.live.blinddate.entity.upload.UploadFileBean
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import unnamed.ActivityNavigator
import unnamed.ConversationLauncher
import unnamed.FileUtils
import unnamed.FlagUtils
import unnamed.ImageBase64Encoder
import unnamed.ImageCompressor
import unnamed.MatisseImageEngine
import unnamed.ReportPhotoItem
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * Reports a user (from a room's user card) or, opened with an empty user id, sends feedback. The
 * reason is one of the server's categories plus a description and up to [MAX_PHOTOS] pictures.
 */
class ReportActivity : CommonActivity<ActivityReportBinding, ViewModelUser>(ActivityReportBinding::inflate) {

    companion object {
        private const val KEY_USER_ID = "key_user_id"
        private const val KEY_TIMELINE_ID = "key_timeline_id"
        private const val KEY_MYSTERY_MAN = "key_mystery_man"
        private const val REQUEST_PICK_PHOTO = 995
        private const val MAX_PHOTOS = 4
        private const val MAX_INPUT = 200

        /**
         * [userId] is the reported user, empty for feedback; [timelineId] ties the report to a
         * dynamic (0 = none); a mystery man's [mysteryMan] flag keeps his id hidden on the page.
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, userId: String, timelineId: Int = 0, mysteryMan: String = "") {
            val bundle = Bundle()
            bundle.putString(KEY_USER_ID, userId)
            bundle.putInt(KEY_TIMELINE_ID, timelineId)
            bundle.putString(KEY_MYSTERY_MAN, mysteryMan)
            ActivityNavigator.start(activity, ReportActivity::class.java, bundle)
        }
    }

    private var targetUid = ""
    private var timelineId = 0
    private var mysteryMan = ""
    private val cates = ArrayList<ReportCateItem>()
    private val photos = ArrayList<ReportPhotoItem>()
    private lateinit var cateAdapter: ReportCateAdapter
    private lateinit var photoAdapter: ReportPhotoAdapter

    private fun isFeedback() = targetUid.isEmpty()

    override fun createViewModel(): ViewModelUser = ViewModelProvider(this)[ViewModelUser::class.java]

    override fun readIntentExtras(): Boolean {
        targetUid = intent.getStringExtra(KEY_USER_ID).orEmpty()
        timelineId = intent.getIntExtra(KEY_TIMELINE_ID, 0)
        mysteryMan = intent.getStringExtra(KEY_MYSTERY_MAN).orEmpty()
        return super.readIntentExtras()
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(if (isFeedback()) "意见反馈" else "举报")
        return builder
    }

    override fun initView() {
        cateAdapter = ReportCateAdapter(this, cates)
        mBinding.recyclerViewCate.layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerViewCate.adapter = cateAdapter
        photoAdapter = ReportPhotoAdapter(this, photos)
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mBinding.recyclerView.adapter = photoAdapter
        photos.add(ReportPhotoItem("holder", false))

        mBinding.textDesTitle.text = if (isFeedback()) "问题描述" else "举报描述"
        mBinding.etInput.filters = arrayOf(InputFilter.LengthFilter(MAX_INPUT))
        mBinding.tvInputCount.text = StringFormatUtil.format("%s/%s", 0, MAX_INPUT)
        mBinding.tvCommit.text = "提交"
        // Feedback may name a user by id; a report names its user, a mystery man only by his
        // mystery name.
        if (isFeedback()) {
            mBinding.etTarget.hint = "对方ID(选填)"
        } else {
            mBinding.etTarget.setText(if (FlagUtils.isMysteryMan(mysteryMan)) FlagUtils.getMysteryManName(mysteryMan) else targetUid)
            mBinding.etTarget.isEnabled = false
        }
        val serviceId = UserInfoManager.loadCustomerServiceId()
        if (serviceId.isEmpty()) {
            mBinding.llWx.gone()
            mBinding.tvCustomerNo.gone()
        } else {
            mBinding.tvCustomerNo.text = "联系客服：$serviceId"
            mBinding.tvCustomerNo.show()
        }
    }

    override fun initListener() {
        cateAdapter.setOnItemClickListener { position ->
            cates.forEachIndexed { index, item -> item.customSelect = index == position }
            cateAdapter.notifyDataSetChanged()
        }
        photoAdapter.setOnItemChildClickListener { _, view, position ->
            if (position >= photos.size) return@setOnItemChildClickListener
            val item = photos[position]
            if (item.url == "holder") {
                requestPhotos()
            } else if (view.id == R.id.ivDel) {
                photos.removeAt(position)
                ensureHolder()
                photoAdapter.notifyDataSetChanged()
            }
        }
        mBinding.etInput.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvInputCount.text = StringFormatUtil.format("%s/%s", s?.length ?: 0, MAX_INPUT)
            }
        })
        mBinding.tvCustomerNo.click {
            ConversationLauncher.openPrivateConversation(this, UserInfoManager.loadCustomerServiceId(), "客服")
        }
        mBinding.tvCommit.click { commit() }
    }

    override fun initObserver() {
        mViewModel.reportCateList.observe(this) {
            cates.clear()
            cates.addAll(it)
            cateAdapter.notifyDataSetChanged()
        }
        mViewModel.albumUploadResult.observe(this) { result ->
            photos.removeAll { it.url == "holder" }
            result.fileUrl.forEach { photos.add(ReportPhotoItem(it, true)) }
            ensureHolder()
            photoAdapter.notifyDataSetChanged()
        }
        mViewModel.reportResult.observe(this) {
            ToastUtils2.show(if (isFeedback()) "反馈已提交，感谢您的反馈" else "举报已提交，我们会尽快处理")
            finish()
        }
    }

    override fun loadData() {
        mViewModel.getReportCateList()
    }

    private fun commit() {
        val cate = cates.firstOrNull { it.customSelect }
        if (cate == null) {
            ToastUtils2.show(if (isFeedback()) "请选择反馈类型" else "请选择举报原因")
            return
        }
        val reason = mBinding.etInput.text.toString().trim()
        if (reason.isEmpty()) {
            ToastUtils2.show("请填写描述")
            return
        }
        val target = if (isFeedback()) mBinding.etTarget.text.toString().trim() else targetUid
        val urls = photos.filter { it.url != "holder" }.map { it.url }
        mViewModel.doReport(target, cate.cateId, reason, urls, timelineId)
    }

    /** The add cell stays last while fewer than [MAX_PHOTOS] pictures are attached. */
    private fun ensureHolder() {
        if (photos.none { it.url == "holder" } && photos.size < MAX_PHOTOS) {
            photos.add(ReportPhotoItem("holder", false))
        }
    }

    private fun requestPhotos() {
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                val msg = if (beforeRequest) getString(R.string.permission_explain_reason_8) else getString(R.string.text_open_permission_in_setting)
                scope.showRequestReasonDialog(deniedList, msg, getString(R.string.text_confirm), getString(R.string.text_cancel))
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.text_need_open_in_setting), getString(R.string.text_confirm), getString(R.string.text_cancel))
            }
            .request { allGranted, _, _ ->
                if (allGranted) openPicker() else ToastUtils2.show("缺少必要权限!")
            }
    }

    private fun openPicker() {
        val attached = photos.count { it.url != "holder" }
        Matisse.from(this)
            .choose(setOf(MimeType.JPEG, MimeType.PNG))
            .countable(true)
            .maxSelectable(MAX_PHOTOS - attached)
            .thumbnailScale(0.85f)
            .captureStrategy(CaptureStrategy(true, "$packageName.FileProvider"))
            .capture(true)
            .imageEngine(MatisseImageEngine())
            .forResult(REQUEST_PICK_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null) return
        val paths = Matisse.obtainPathResult(data)
        if (paths.isNullOrEmpty()) return
        val images = ArrayList<UploadFileBean.Image>()
        ImageCompressor.compress(this, paths, object : ImageCompressor.ImageCompressListener {
            override fun onSuccess(file: File) {
                images.add(UploadFileBean.Image(ImageBase64Encoder.encode(file.absolutePath), FileUtils.extension(file.path)))
                // One upload for the whole pick, once every picture is compressed.
                if (images.size == paths.size) mViewModel.uploadAlbum(images.toTypedArray())
            }

            override fun onError(e: Throwable) {
                ToastUtils2.show("图片压缩出错 " + e.message)
            }
        })
    }
}
