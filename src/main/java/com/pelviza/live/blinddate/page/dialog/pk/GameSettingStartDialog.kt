/*
 * A dialog for setting up a two-team red/blue PK game in a live room, with a second tab for a
 * zodiac guessing game. initData reads the room name and game flag from the arguments and asks the
 * view model to load room data. observeViewModel then feeds the loaded PK setup and the
 * member-picker results into selectedMembers. The same results go into the red and blue avatar
 * lists, which updateAvatars rebuilds. The start button turns those avatar lists into a
 * StartPkRequestBean.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogGameSettingStartBinding
import com.pelviza.live.blinddate.entity.AvatarPileBean
import com.pelviza.live.blinddate.entity.StartPkRequestBean
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.PKSetDataBean
import com.pelviza.live.blinddate.page.dialog.game.SelectZodiaGuessPromoterDialog
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.Logger
import unnamed.MessageBus
import unnamed.ToastUtils2
import unnamed.ViewUtils

class GameSettingStartDialog :
    CommonDialogFragment<DialogGameSettingStartBinding, ViewModelLiveBase>() {

    //房间名
    private var roomName = ""

    //当前已选择的成员列表
    private var selectedMembers = arrayListOf<PKMemberItem>()

    //红蓝两组用户列表显示数据
    private var redAvatars = arrayListOf<AvatarPileBean>()
    private var blueAvatars = arrayListOf<AvatarPileBean>()

    /**
     * Only the value "1" lets the danmu tab open; it is set from arguments in initData.
     */
    private var fullScreenGame = ""

    override fun interceptBackPressed() = false
    override fun initViews() {
        // When the flag is missing, the click is undone: a toast shows and the zodiac tab is
        // checked again.
        ViewUtils.click(mBinding.rbDanmu) {
            if (fullScreenGame == "1") {
                mBinding.titleRadioGroup.clearCheck()
                mBinding.titleRadioGroup.check(R.id.rbDanmu)
                ViewUtils.gone(mBinding.containerZodiac)
                ViewUtils.show(mBinding.containerDanmu)
            } else {
                ToastUtils2.show("无游戏权限")
                mBinding.titleRadioGroup.clearCheck()
                mBinding.titleRadioGroup.check(R.id.rbZodiac)
                ViewUtils.gone(mBinding.containerDanmu)
                ViewUtils.show(mBinding.containerZodiac)
            }
        }
        ViewUtils.click(mBinding.rbZodiac) {
            // clearCheck comes first so the following check always sets this tab, whatever was
            // checked before.
            mBinding.titleRadioGroup.clearCheck()
            mBinding.titleRadioGroup.check(R.id.rbZodiac)
            ViewUtils.gone(mBinding.containerDanmu)
            ViewUtils.show(mBinding.containerZodiac)
        }
        ViewUtils.click(mBinding.ivZoDiacStart) {
            // The promoter picker opens as a child of this dialog and gets only the room name.
            val dialog = SelectZodiaGuessPromoterDialog.newInstance(roomName)
            dialog.show(childFragmentManager)
        }
        ViewUtils.click(mBinding.tvStartPk) {
            // Only entries whose member group matches the pile are kept, so entries with no member
            // are dropped before item!! is read.
            val blueList = blueAvatars.filter { it.item?.pkUserGroup == "BLUEGROUP" }.map {
                it.item!!.userId
            }
            val redList = redAvatars.filter { it.item?.pkUserGroup == "REDGROUP" }.map {
                it.item!!.userId
            }
            // A PK needs at least one user on each side; otherwise no request is sent.
            if (blueList.isNotEmpty() && redList.isNotEmpty()) {
                val danmuGame = "DANMUGAME"
                // The blue ids go in as the first positional argument and the red ids as redGroupUserList.
                val requestNewPkBean = StartPkRequestBean(
                        blueList,
                        pkType = danmuGame,
                        redGroupUserList = redList,
                        roomName = roomName,
                )
                mViewModel!!.startPk(requestNewPkBean)
            } else {
                ToastUtils2.show(getString(R.string.text_loss_multi_members))
            }
        }
        // The current selectedMembers from both teams goes to the picker. Its result comes back on
        // the "key_bus_select_pk_member_list" bus, not as a return value.
        ViewUtils.click(mBinding.pileViewRed) {
            val dialog =
                SelectPKMemberDialog.newInstance(roomName, "REDGROUP", selectedMembers)
            dialog.show(childFragmentManager)
        }
        ViewUtils.click(mBinding.pileViewBlue) {
            val dialog =
                SelectPKMemberDialog.newInstance(roomName, "BLUEGROUP", selectedMembers)
            dialog.show(childFragmentManager)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        initParams()
        // With no arguments at all, the dialog closes at once.
        arguments?.run {
            roomName = getString("key_live_Room_name", "")
            fullScreenGame = getString("key_full_screen_game", "")
            getString("key_full_screen_game", "")

            // Without a room name nothing can be loaded, so the dialog closes and returns before
            // the view model is called.
            if (roomName.isNullOrEmpty()) {
                dismiss()
                return
            }
            // Room data is requested only once mBinding exists, because the loaded data is drawn
            // straight into the binding's pile views.
            if (isBindingReady()) {
                mViewModel?.loadRoomData(roomName)
            }
        } ?: run {
            dismiss()
        }
    }

    /**
     * Reading mBinding.root throws UninitializedPropertyAccessException while the late binding is
     * unset; that case is reported as false.
     */
    private fun isBindingReady(): Boolean = try {
        mBinding.root
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }

    override fun observeViewModel() {
        // Another screen can close this dialog by posting to this bus key.
        MessageBus.get<String>("key_bus_finish_game_setting_start_dialog").observe(this) {
            onFinishGameEvent(it)
        }
        mViewModel?.let {
            it.dismissEvent.observe(this) { onDismissEvent(it) }
            it.pkSetDataLiveData.observe(this) { onPkSetDataChanged(it) }
            // The picker-result subscription sits inside the let, so it is only made when a view
            // model exists.
            MessageBus.get<ArrayList<PKMemberItem>>("key_bus_select_pk_member_list")
                .observe(this) { onSelectMembersResult(it) }
        }
    }

    private fun onFinishGameEvent(data: String?) {
        dismiss()
    }

    private fun onDismissEvent(data: Boolean?) {
        dismiss()
    }

    /**
     * Server data replaces the whole selection. For example, one red member and no blue members
     * give selectedMembers of size 1, a red pile of that member plus a trailing entry, and a blue
     * pile with a single placeholder.
     */
    private fun onPkSetDataChanged(data: PKSetDataBean) {
        val redGroup = data.redGroup
        val blueGroup = data.blueGroup
        selectedMembers.clear()
        selectedMembers.addAll(redGroup)
        selectedMembers.addAll(blueGroup)
        if (redGroup.isEmpty()) {
            val list = arrayListOf(AvatarPileBean("REDGROUP", null, 1))
            mBinding.pileViewRed.setEditAvatars(list)
        } else {
            updateAvatars(redGroup, "REDGROUP")
        }
        if (blueGroup.isEmpty()) {
            val list = arrayListOf(AvatarPileBean("BLUEGROUP", null, 1))
            mBinding.pileViewBlue.setEditAvatars(list)
        } else {
            updateAvatars(blueGroup, "BLUEGROUP")
        }
    }

    /**
     * 选择成员界面返回了数据
     */
    private fun onSelectMembersResult(data: ArrayList<PKMemberItem>) {
        //选择好要添加的成员
        val redSelectList = data.filter { it.pkUserGroup == "REDGROUP" }
        // Members whose group is neither red nor blue are dropped from both lists and from
        // selectedMembers.
        val blueSelectList = data.filter { it.pkUserGroup == "BLUEGROUP" }
        // The picker returns the full selection, so the old one is cleared rather than merged.
        selectedMembers.clear()
        Logger.debug(TAG, "redSelectList:${redSelectList.size} blueSelectList:${blueSelectList.size}")
        selectedMembers.addAll(redSelectList)
        updateAvatars(redSelectList, "REDGROUP")

        selectedMembers.addAll(blueSelectList)
        updateAvatars(blueSelectList, "BLUEGROUP")
    }

    override fun createViewModel(): ViewModelLiveBase {
        // ViewModelProvider(this) scopes the view model to this dialog, not to the hosting
        // activity.
        return ViewModelProvider(this)[ViewModelLiveBase::class.java]
    }

    override fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
    ) = DialogGameSettingStartBinding.inflate(inflater)

    /**
     * Rebuilds one team's pile. Each member gets an entry of type 0, followed by one trailing null
     * entry of type 2. An empty team gets a single null entry of type 1. For example, two red
     * members give three entries: 0, 0, 2.
     */
    private fun updateAvatars(avatars: List<PKMemberItem>, group: String) {
        when (group) {
            "REDGROUP" -> {
                redAvatars.clear()
                if (avatars.isNotEmpty()) {
                    val trueAvatars = avatars.map {
                        AvatarPileBean("REDGROUP", it, 0)
                    }
                    redAvatars.addAll(trueAvatars)
                    redAvatars.add(AvatarPileBean("REDGROUP", null, 2))
                } else {
                    redAvatars.add(AvatarPileBean("REDGROUP", null, 1))
                }
                mBinding.pileViewRed.setEditAvatars(redAvatars)
            }
            "BLUEGROUP" -> {
                blueAvatars.clear()
                if (avatars.isNotEmpty()) {
                    val trueAvatars = avatars.map {
                        AvatarPileBean("BLUEGROUP", it, 0)
                    }
                    blueAvatars.addAll(trueAvatars)
                    blueAvatars.add(AvatarPileBean("BLUEGROUP", null, 2))
                } else {
                    blueAvatars.add(AvatarPileBean("BLUEGROUP", null, 1))
                }
                mBinding.pileViewBlue.setEditAvatars(blueAvatars)
            }
        }

    }

    companion object {
        /**
         * The room name and full-screen game flag travel in the arguments Bundle, where initData
         * reads them back under the same keys.
         */
        fun newInstance(roomName: String, canOpenFullScreenGame: String): GameSettingStartDialog {
            val args = Bundle()
            args.putString("key_live_Room_name", roomName)
            args.putString("key_full_screen_game", canOpenFullScreenGame)
            val fragment = GameSettingStartDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
