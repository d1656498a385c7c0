/*
 * Binds one PK history row: avatar, sex and age, level, nickname and PK time, then the invite
 * button and the result icon. The invite button is registered for item clicks on every row,
 * whatever canPk is. canPk and winStatus are compared as strings, and each branch sets every
 * property it changes, so a recycled row keeps nothing from the row it showed before.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.PkHistoryBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.LevelView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

/**
 * PK历史记录
 */
class DatingPkHisAdapter(
    context: Context,
    list: List<PkHistoryBean>,
    layoutResId: Int = R.layout.item_dating_pk_his
) : RecyclerViewCommonAdapter<PkHistoryBean>(context, list, layoutResId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, item: PkHistoryBean, position: Int) {
        // Clicks are passed to the adapter's item-child click handling on every row, including
        // rows where canPk is not "1".
        holder.addOnClickListener(R.id.tvInvitePk)
        val headView = holder.getView<HeadView>(R.id.headViewLayer)
        val sexAgeView = holder.getView<SexAgeView>(R.id.sexAgeView)
        val level = holder.getView<LevelView>(R.id.levelView)
        val invitePkText = holder.getView<TextView>(R.id.tvInvitePk)
        val pkResultImage = holder.getView<ImageView>(R.id.ivPkResult)
        headView.setHeadUrl(item.avatarUrl)
        sexAgeView.setSexAge(item.sex, item.age)
        level.setUserLevel(item.levelUrl)
        holder.setText2(R.id.tvNickName, item.nickName)
        holder.setText2(R.id.tvPkTime, item.pkTime)
        // Only the exact string "1" counts as invitable; any other value, including empty, shows
        // the grey non-invitable state.
        if (item.canPk == "1") {
           invitePkText.text = context.getString(R.string.invite_pk)
            //  可以PK
            invitePkText.setBackgroundResource(R.drawable.shape_c29_solid_fc327f)
        } else {
            invitePkText.setBackgroundResource(R.drawable.shape_c29_cccccc)
            invitePkText.text = context.getString(R.string.non_invitable)
        }
        //winStatus 1:获胜,2:失败，3：平局
        when (item.winStatus) {
            "1" -> pkResultImage.setImageResource(R.drawable.ic_his_pk_win)
            "2" -> pkResultImage.setImageResource(R.drawable.ic_pk_his_fail)
            "3" -> pkResultImage.setImageResource(R.drawable.ic_pk_his_tie)
            else -> pkResultImage.setImageResource(0)
        }
    }
}
