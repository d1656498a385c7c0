/*
 * Binds each top giver's avatar, picking the mystery avatar first, then the user's own picture,
 * then the bundled default. The row root is registered for child clicks on every bind.
 */
package com.pelviza.live.blinddate.page.live.adapter

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.GiftRankItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.FlagUtils

/**
 * The room header's top gift givers: one avatar each; a tap on it ([R.id.itemRoot]) is a child click.
 */
class GiftRankBefore5Adapter(context: Context, list: List<GiftRankItem>) :
    RecyclerViewCommonAdapter<GiftRankItem>(context, list, R.layout.item_gift_rank_before5) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: GiftRankItem, position: Int) {
        val head = holder.getView<HeadView>(R.id.headView)
        // The mystery flag wins even when avatarUrl is set, so the real picture is not shown.
        if (FlagUtils.isMysteryMan(data.mysteryMan)) {
            head.setHeadUrl(FlagUtils.getMysteryAvatar(data.mysteryMan))
        } else if (data.avatarUrl.isNotEmpty()) {
            head.setHeadUrl(data.avatarUrl)
        } else {
            head.setHeadUrl(R.drawable.avatar_default)
        }
        // Registered on every bind, so a recycled row still reports taps.
        holder.addOnClickListener(R.id.itemRoot)
    }
}
