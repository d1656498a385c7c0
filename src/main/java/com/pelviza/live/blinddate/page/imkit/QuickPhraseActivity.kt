/*
 * Shows quick phrases grouped by type, with the types drawn as titles on a tab strip that has no
 * pager behind it. Loading runs in two steps: the types arrive first, and their observer selects
 * the first type, which fetches that type's phrases. selectType keeps the indicator, the selected
 * index and the request in step. showPhrases fills the list and stops the spinner, and item
 * buttons either post a phrase's text and close, preview its picture, or save it on a pool thread.
 */
package com.pelviza.live.blinddate.page.imkit

import android.content.Context
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityQuickPhraseBinding
import com.pelviza.live.blinddate.entity.message.AnswerContentItem
import com.pelviza.live.blinddate.entity.message.ServiceAnswerTypeItem
import com.pelviza.live.blinddate.page.imkit.adapter.QuickPhraseAdapter
import com.pelviza.live.blinddate.page.imkit.viewModel.ViewModelMessage
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import unnamed.MessageBus
import unnamed.ImagePreviewDialog
import unnamed.ThreadPool
import unnamed.ToastUtils2

/**
 * Quick phrases for the chat, one tab per phrase type: "use" hands a text phrase to the open
 * conversation's input box (bus key_bus_select_quick_phrase) and closes; a picture phrase can be
 * previewed and saved to the gallery.
 */
class QuickPhraseActivity :
    CommonActivity<ActivityQuickPhraseBinding, ViewModelMessage>(ActivityQuickPhraseBinding::inflate) {

    private val types = ArrayList<ServiceAnswerTypeItem>()
    private val phrases = ArrayList<AnswerContentItem>()
    private lateinit var adapter: QuickPhraseAdapter
    private lateinit var navigator: CommonNavigator
    /**
     * Index into types of the tab on show; pull-to-refresh reloads that type's phrases.
     */
    private var selected = 0

    override fun createViewModel(): ViewModelMessage = ViewModelProvider(this)[ViewModelMessage::class.java]

    override fun configToolbar(builder: BarView.Builder): BarView.Builder = builder.setTitle("快捷语")

    override fun initView() {
        adapter = QuickPhraseAdapter(this, phrases)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        navigator = CommonNavigator(this)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            // The number of titles follows types, which the types observer replaces before
            // notifying the navigator.
            override fun getCount(): Int = types.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = CustomPagerTitleView(context)
                val padding = UIUtil.dip2px(context, 12.0)
                title.setPadding(padding, 0, padding, 0)
                title.text = types[index].type
                title.normalColor = ContextCompat.getColor(context, R.color.color_999999)
                title.selectedColor = ContextCompat.getColor(context, R.color.color_333333)
                title.normalTextSize = 14f
                title.selectedTextSize = 16f
                // A title tap goes straight to selectType, since there is no pager to report page
                // changes.
                title.setOnClickListener { selectType(index) }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.5).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FE49A2))
                return indicator
            }
        })
        mBinding.indicatorView.navigator = navigator
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            // Without types yet, a refresh starts over from the types; otherwise it reloads only
            // the selected type's phrases.
            if (types.isEmpty()) viewModel.fetchQuickPhraseTypes() else viewModel.fetchQuickPhrases(types[selected].id)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = phrases[position]
            when (view.id) {
                R.id.tvUse -> {
                    // Posting carries only the content; the screen closes right after, so one tap
                    // uses one phrase.
                    MessageBus.get("key_bus_select_quick_phrase").post(item.content)
                    finish()
                }
                R.id.ivPic -> ImagePreviewDialog(this).show(listOf(item.imageUrl), 0)
                R.id.tvDownload -> saveToGallery(item.imageUrl)
            }
        }
    }

    override fun initObserver() {
        viewModel.quickPhraseTypes.observe(this) {
            types.clear()
            types.addAll(it)
            navigator.notifyDataSetChanged()
            // A new type list always reselects the first tab; an empty one just shows the empty
            // text.
            if (types.isEmpty()) showPhrases(emptyList()) else selectType(0)
        }
        viewModel.quickPhrases.observe(this) { showPhrases(it) }
        // The end of loading stops the spinner even if no phrases arrive.
        viewModel.loading.observe(this) { if (!it) mBinding.refreshLayout.isRefreshing = false }
    }

    override fun initData() {
        mBinding.refreshLayout.isRefreshing = true
        viewModel.fetchQuickPhraseTypes()
    }

    private fun selectType(index: Int) {
        selected = index
        // With no pager, the strip is told by hand: the selected page, then a scroll at offset 0
        // so the line sits under that title.
        mBinding.indicatorView.onPageSelected(index)
        mBinding.indicatorView.onPageScrolled(index, 0f, 0)
        mBinding.refreshLayout.isRefreshing = true
        viewModel.fetchQuickPhrases(types[index].id)
    }

    private fun showPhrases(list: List<AnswerContentItem>) {
        mBinding.refreshLayout.isRefreshing = false
        phrases.clear()
        phrases.addAll(list)
        adapter.notifyDataSetChanged()
        // The empty text shows whenever the list is empty, including when there are no types at
        // all.
        mBinding.tvEmpty.visibility = if (phrases.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    private fun saveToGallery(url: String) {
        // An empty url saves nothing and shows no toast.
        if (url.isEmpty()) return
        // The application context is kept so the work on the pool thread does not hold this
        // activity.
        val app = applicationContext
        ThreadPool.getInstance().execute {
            val saved = try {
                // submit().get() blocks until Glide has the bitmap, which is why this runs on the
                // pool.
                val bitmap = Glide.with(app).asBitmap().load(url).submit().get()
                // insertImage returns null when the image is not stored, which counts as a failure
                // like any thrown exception.
                MediaStore.Images.Media.insertImage(app.contentResolver, bitmap, "quick_phrase", null) != null
            } catch (e: Exception) {
                false
            }
            ToastUtils2.show(if (saved) "已保存到相册" else "保存失败")
        }
    }
}
