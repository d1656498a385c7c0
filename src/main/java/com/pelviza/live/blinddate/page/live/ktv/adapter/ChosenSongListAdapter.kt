/*
 * Binds the queue of chosen songs: position number, song name, singer and chooser with their
 * avatars. It also shows action buttons depending on whether the current user is the room owner
 * (`ownerUserId`) or the singer. Mystery-man flags replace a person's name and avatar with the
 * values that `FlagUtils` returns. An empty `songCode` means no song has been picked yet; this
 * shows the "sing anything" label, switches the `ivOptionMore` image and hides `ivChangeSong`.
 * Clicks on the four action buttons are passed to the adapter's child-click listener.
 */
package com.pelviza.live.blinddate.page.live.ktv.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.ktv.ChosenSongItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.FlagUtils
import unnamed.UserInfoManager
import unnamed.ViewUtils

class ChosenSongListAdapter(
    context: Context,
    list: List<ChosenSongItem>,
    layoutId: Int = R.layout.item_chosen_song_list)
    : RecyclerViewCommonAdapter<ChosenSongItem>(context, list, layoutId) {
    /**
     * 房主id
     */
    var ownerUserId = ""

    override fun convert(holder: RecyclerViewCommonViewHolder, data: ChosenSongItem, position: Int) {
        // A row with no song name gets a fixed fallback label instead of an empty title.
        val songName = when {
            data.songName.isEmpty() -> "歌曲：随便唱"
            else -> "歌曲：${data.songName}"
        }
        // Positions start at 0, so the first row shows 1.
        holder.setText2(R.id.tvIndex, (position + 1).toString()) //序号
        holder.setText2(R.id.tvNickName, data.singerName) //唱歌人昵称
        holder.setText2(R.id.tvSongName, songName) //歌曲名称
        holder.setText2(R.id.tvNickNameBoss, data.chooserNickName) //点歌人昵称
        val headViewBoss = holder.getView(R.id.headViewBoss) as HeadView
        val headView = holder.getView(R.id.headView) as HeadView
        val containerBoss: View = holder.getView(R.id.containerBoss)
        val divider: View = holder.getView(R.id.divider)

        val ivSingNow = holder.getView(R.id.ivSingNow) as ImageView
        val ivChangeSong = holder.getView(R.id.ivChangeSong) as ImageView
        val ivSkipSong = holder.getView(R.id.ivSkipSong) as ImageView
        val ivOptionMore = holder.getView(R.id.ivOptionMore) as ImageView

        // The chooser block is hidden only when both avatar and nickname are empty; the divider
        // then takes its place.
        if (data.chooserAvatarUrl.isEmpty() && data.chooserNickName.isEmpty()) {
            ViewUtils.gone(containerBoss)
            ViewUtils.show(divider)
        }
        else {
            ViewUtils.show(containerBoss)
            ViewUtils.gone(divider)
        }

        val singerMysteryMan = data.singerMysteryMan
        // For a mystery-man singer, the nickname set above is overwritten and a local avatar
        // resource is used instead of the URL.
        if (FlagUtils.isMysteryMan(singerMysteryMan)) {
            holder.setText2(R.id.tvNickName, FlagUtils.getMysteryManName(singerMysteryMan))
            headView.setHeadResource(FlagUtils.getMysteryAvatar(singerMysteryMan))
        }
        else {
            // A resize query is appended so the image is bounded to 100 by 100.
            headView.setHeadUrl("${data.singerAvatarUr}?x-oss-process=image/resize,m_lfit,h_100,w_100")
        }

        val chooserMysteryMan = data.chooserMysteryMan
        if (FlagUtils.isMysteryMan(chooserMysteryMan)) {
            holder.setText2(R.id.tvNickNameBoss, FlagUtils.getMysteryManName(chooserMysteryMan))
            headViewBoss.setHeadResource(FlagUtils.getMysteryAvatar(chooserMysteryMan))
        }
        else {
            headViewBoss.setHeadUrl("${data.chooserAvatarUrl}?x-oss-process=image/resize,m_lfit,h_100,w_100")
        }

        when {
            // The owner check comes first, so an owner who is also the singer takes this branch.
            // Example: owner with an empty `songCode` sees skip, more and sing-now.
            ownerUserId == UserInfoManager.loadUserId() -> {
                ViewUtils.show(ivSkipSong)
                ViewUtils.show(ivOptionMore)
                if (data.songCode.isEmpty()) {
                    ViewUtils.show(ivSingNow)
                }
                else {
                    ViewUtils.gone(ivSingNow)
                }
            }
            data.singerUserId == UserInfoManager.loadUserId() -> {
                ViewUtils.show(ivOptionMore)
                ViewUtils.show(ivSkipSong)
                if (data.songCode.isNotEmpty()) {
                    ViewUtils.gone(ivSingNow)
                }
                else {
                    ViewUtils.show(ivSingNow)
                }
            }
            else -> {
                // Anyone who is neither the owner nor the singer gets none of these action
                // buttons.
                ViewUtils.gone(ivOptionMore)
                ViewUtils.gone(ivSkipSong)
                ViewUtils.gone(ivSingNow)
            }
        }
        //控制三个点样式：点歌/已点 切换
        if (data.songCode.isEmpty()) {
            // `ivChangeSong` appears only once a song code exists and the viewer is the singer or
            // the owner.
            ivOptionMore.setImageResource(R.drawable.btn_choose_song)
            ViewUtils.gone(ivChangeSong)
        }
        else {
            ivOptionMore.setImageResource(R.drawable.btn_sing_now_light)
            if (data.singerUserId == UserInfoManager.loadUserId() || ownerUserId == UserInfoManager.loadUserId()) {
                ViewUtils.show(ivChangeSong)
            }
            else {
                ViewUtils.gone(ivChangeSong)
            }
        }
        // Registered on every bind, so the host's child-click listener receives taps on any of
        // these four buttons.
        holder.addOnClickListener(R.id.ivOptionMore, R.id.ivSkipSong, R.id.ivChangeSong, R.id.ivSingNow)
    }
}
