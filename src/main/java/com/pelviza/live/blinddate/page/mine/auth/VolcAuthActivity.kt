/*
 * Collects a real name and ID-card number, asks the view model for a verification token of type
 * "VOLCRP", runs a face-liveness check through BytedFaceLiveManager, and reports the outcome. Text
 * watchers keep the commit button selected only while both fields hold text. A click validates the
 * fields and calls requestVolcRpVerifyToken. The rpVerifyToken LiveData feeds startFaceVerify,
 * whose SDK success path calls verifyRPResult, and the resulting rpVerifyResult drives
 * onVerifyResult, which closes the screen only when pass is "1".
 */
package com.pelviza.live.blinddate.page.mine.auth

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.bytedance.labcv.bytedcertsdk.callback.SDKCallBack
import com.bytedance.labcv.bytedcertsdk.common.WebConfig
import com.bytedance.labcv.bytedcertsdk.manager.BytedFaceLiveManager
import com.bytedance.labcv.bytedcertsdk.model.CertConfig
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityVolcAuthBinding
import com.pelviza.live.blinddate.entity.verify.RPVerifyTokenBean
import com.pelviza.live.blinddate.entity.verify.VerifyRPResultBean
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import org.json.JSONObject
import unnamed.Logger
import unnamed.ToastUtils2
import unnamed.DialogHelper
import unnamed.VerifyStatusCodes
import unnamed.EditTextUtils
import unnamed.HttpClient
import unnamed.show
import unnamed.gone
import unnamed.click

class VolcAuthActivity : CommonActivity<ActivityVolcAuthBinding, ViewModelBlindList>(ActivityVolcAuthBinding::inflate) {

    override fun createViewModel() = ViewModelProvider(this).get(ViewModelBlindList::class.java)

    override fun configureToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("实名认证")
        return builder
    }

    override fun initData() {

    }

    override fun bindViews() {
        mBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Each watcher also reads the other field, so the final state is the same whichever
            // field is typed last. For example, typing a name while the ID field is empty leaves
            // the button unselected, and typing the ID number afterwards selects it.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.toString().trim().isNotEmpty()) {
                        mBinding.tvCommit.isSelected = EditTextUtils.getText(mBinding.etIDCard).isNotEmpty()
                    } else {
                        mBinding.tvCommit.isSelected = false
                    }
                }
            }
        })

        mBinding.etIDCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Unlike the name watcher, emptying this field also hides the delete icon. In the code
            // shown, the icon reappears only when the field gains focus.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.toString().trim().isNotEmpty()) {
                        mBinding.tvCommit.isSelected = EditTextUtils.getText(mBinding.etName).isNotEmpty()
                    } else {
                        mBinding.tvCommit.isSelected = false
                        mBinding.ivDelIdNo.gone()
                    }
                } ?: run {
                    mBinding.ivDelIdNo.gone()
                }
            }
        })

        // The delete icon follows focus: it is visible while the ID field is focused and hidden
        // otherwise.
        mBinding.etIDCard.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                EditTextUtils.getText(mBinding.etIDCard)
                mBinding.ivDelIdNo.show()
            } else {
                mBinding.ivDelIdNo.gone()
            }
        }

        // The handler does not check isSelected. Empty fields are reported by toast, with the name
        // checked before the ID number.
        mBinding.tvCommit.click {
            val name = EditTextUtils.getText(mBinding.etName)
            val idCard = EditTextUtils.getText(mBinding.etIDCard)
            when {
                name.isNullOrEmpty() -> ToastUtils2.show("真实姓名不能为空")
                idCard.isNullOrEmpty() -> ToastUtils2.show("身份证号不能为空")
                else -> mViewModel.requestVolcRpVerifyToken(name, idCard, "VOLCRP")
            }
        }

        mBinding.ivDelIdNo.click {
            EditTextUtils.clear(mBinding.etIDCard)
            mBinding.etIDCard.requestFocus()
        }
    }

    override fun observeViewModel() {

        // Every emitted token starts a new face check, and every emitted result is handled
        // separately.
        mViewModel.rpVerifyToken.observe(this) {
            startFaceVerify(it)
        }

        mViewModel.rpVerifyResult.observe(this) {
            onVerifyResult(it)
        }
    }

    /**
     * 开启人脸识别
     */
    private fun VolcAuthActivity.startFaceVerify(bean: RPVerifyTokenBean) {
        val token = bean.token
        val ak = bean.accessKey
        val sk = bean.secretAccessKey
        val st = bean.stsToken
        val cert = bean.clientConfig
        // Only the three STS values are checked here. The token is checked later, so missing
        // credentials and a missing token produce different messages.
        val iCanLiveSdkValidSTSResult = ak.isNotEmpty() && sk.isNotEmpty() && st.isNotEmpty()

        if (!iCanLiveSdkValidSTSResult) {
            ToastUtils2.show(getString(R.string.text_volc_setting_error))
        } else {
            // The SDK's server is the app server's address (one setting).
            System.setProperty(WebConfig.SERVER_URL_PROPERTY, HttpClient.get().baseUrl)
            // Both the server property and the credentials are set before startFaceCert is called
            // on the same getInstance() manager.
            BytedFaceLiveManager.getInstance().setSignAccessKeySecretAccessKey(applicationContext, st, ak, sk)
            if (token.isNotEmpty()) {
                val certConfig = CertConfig(true, true)
                BytedFaceLiveManager.getInstance().startFaceCert(
                    this, certConfig, token, "",
                    object : SDKCallBack.ResultCallback {
                        override fun onResultFinish(errorCode: Int, errorMsg: String?, result: JSONObject?) {
                            Logger.debug(
                                activityTag,
                                "errorCode=$errorCode errorMsg=$errorMsg "
                            )
                            // Error code 0 is the only outcome that asks the server for the final
                            // result. Every other code ends in a toast, or in silence if parsing
                            // fails.
                            if (errorCode == 0) {
                                mViewModel.verifyRPResult("VOLCRP")
                            } else if (errorCode == 50215 && result != null) {
                                try {
                                    val faceCertResult = result.getJSONObject("algorithm_base_resp")
                                    val statusCode = faceCertResult.getInt("status_code")
                                    faceCertResult.getString("status_message")
                                    if (VerifyStatusCodes.statusMap().get(statusCode) == null) {
                                        ToastUtils2.show("核验失败($statusCode)：未知错误")
                                        // This return leaves only onResultFinish, after the
                                        // unknown-code toast.
                                        return
                                    }
                                    ToastUtils2.show(
                                        "核验失败($statusCode)：" +
                                                VerifyStatusCodes.statusMap()[statusCode]?.second
                                    )
                                } catch (e: java.lang.Exception) {
                                    // A missing key or wrong type lands here and is only printed,
                                    // so the user sees no message.
                                    e.printStackTrace()
                                }

                            } else {
                                ToastUtils2.show("核验失败($errorCode)：$errorMsg")
                            }
                        }
                    }
                )
            } else {
                ToastUtils2.show(getString(R.string.text_volc_auth_token_empty))
            }
        }
    }

    /**
     * 处理实名认证结果
     */
    private fun VolcAuthActivity.onVerifyResult(bean: VerifyRPResultBean) {
        // Putting the literal first means any value other than "1" is treated as failure.
        if ("1" == bean.pass) {        // 认证通过
            ToastUtils2.show("认证通过")
            finish()
        } else {
            // On failure the activity stays open so the user can submit again. A non-empty server
            // message gets a dialog titled 认证失败, and otherwise a generic toast is shown.
            if (bean.message.isNotEmpty()) {
                DialogHelper.showTipDialog(this, bean.message, "认证失败", "我已知晓", false, false) {}
            } else {
                ToastUtils2.show("认证失败!")
            }
        }
    }
}
