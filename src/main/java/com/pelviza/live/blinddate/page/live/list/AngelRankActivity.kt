package com.pelviza.live.blinddate.page.live.list

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityAngelRankBinding
import com.pelviza.live.blinddate.entity.live.AngelRankItem
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.ActivityNavigator
import unnamed.FlagUtils
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * A room's angel rank: the users who gave the most roses in the room, with how far each is from
 * the next angel level and whether they wear the crown.
 */
class AngelRankActivity : CommonActivity<ActivityAngelRankBinding, ViewModelGift>(ActivityAngelRankBinding::inflate) {

    companion object {
        private const val KEY_ROOM_ID = "key_live_room_id"
        private const val KEY_ANGEL_MODEL = "key_angel_model"
        private const val KEY_PAGE_TYPE = "key_page_type"

        fun start(activity: Activity, roomId: String, angelModel: String, pageType: String) {
            val bundle = Bundle()
            bundle.putString(KEY_ROOM_ID, roomId)
            bundle.putString(KEY_ANGEL_MODEL, angelModel)
            bundle.putString(KEY_PAGE_TYPE, pageType)
            ActivityNavigator.start(activity, AngelRankActivity::class.java, bundle)
        }
    }

    private var roomId = ""
    private var angelModel = ""
    private val ranks = ArrayList<AngelRankItem>()
    private lateinit var adapter: AngelRankAdapter

    override fun createViewModel(): ViewModelGift = ViewModelProvider(this)[ViewModelGift::class.java]

    override fun isToolbarEnabled(): Boolean = false

    override fun initView() {
        roomId = intent.getStringExtra(KEY_ROOM_ID).orEmpty()
        angelModel = intent.getStringExtra(KEY_ANGEL_MODEL).orEmpty()
        mBinding.tvTitle.text = "天使榜"
        adapter = AngelRankAdapter(this, ranks)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        mBinding.ivFinish.click { finish() }
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.requestAngelRank(roomId, angelModel)
            }
        })
    }

    override fun observeData() {
        viewModel.angelRankLiveData.observe(this) { list ->
            mBinding.refreshLayout.finishRefresh()
            ranks.clear()
            ranks.addAll(list)
            adapter.notifyDataSetChanged()
            if (ranks.isEmpty()) mBinding.llError.show() else mBinding.llError.gone()
        }
        viewModel.loadFinished.observe(this) { mBinding.refreshLayout.finishRefresh() }
    }

    /** One angel: rank, avatar, name, the next level's distance, and the roses given. */
    private class AngelRankAdapter(context: Context, list: List<AngelRankItem>) :
        RecyclerViewCommonAdapter<AngelRankItem>(context, list, R.layout.item_room_rank_user) {

        override fun convert(holder: RecyclerViewCommonViewHolder, data: AngelRankItem, position: Int) {
            holder.setText2(R.id.tvRank, (position + 1).toString())
            val head = holder.getView<HeadView>(R.id.headView)
            if (FlagUtils.isMysteryMan(data.mysteryMan)) head.setHeadUrl(FlagUtils.getMysteryAvatar(data.mysteryMan))
            else head.setHeadUrl(data.avatarUrl)
            val name = FlagUtils.getDisplayName(data.mysteryMan, data.nickName)
            holder.setText2(R.id.tvNickName, if (data.hasCrowned == "1") "$name(已加冕)" else name)
            holder.setText2(R.id.tvDesc, if (data.nextAngelName.isNotEmpty()) "距${data.nextAngelName}还差${data.nextAngelDistance}玫瑰" else "")
            holder.setText2(R.id.tvAmount, "${data.amount}玫瑰")
        }
    }
}
