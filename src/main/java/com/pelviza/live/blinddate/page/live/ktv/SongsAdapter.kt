/*
 * Binds each LiveMemberMusicEntity to a row, by default item_song_list, filling the song name and
 * singer and registering the order button as a child click target, which ChooseSongDialog handles
 * in onOrderClicked.
 */
package com.pelviza.live.blinddate.page.live.ktv

import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

class SongsAdapter(context: Context, list: ArrayList<LiveMemberMusicEntity>, layoutResId: Int = R.layout.item_song_list) : RecyclerViewCommonAdapter<LiveMemberMusicEntity>(context, list, layoutResId) {
    override fun convert(holder: RecyclerViewCommonAdapter.RecyclerViewCommonViewHolder, data: LiveMemberMusicEntity, position: Int) {
        holder.setText2(R.id.tvSongName, data.songName)
        holder.setText2(R.id.tvSinger, data.singer)
        holder.addOnClickListener(R.id.ivOrder)
    }
}
