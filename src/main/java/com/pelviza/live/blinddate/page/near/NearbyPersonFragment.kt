package com.pelviza.live.blinddate.page.near

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.DialogNearbyFilterBinding
import com.pelviza.live.blinddate.databinding.FragmentNearbyPersonBinding
import com.pelviza.live.blinddate.entity.near.NearbyPersonBean
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.near.adapter.NearbyPersonAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.DensityUtils
import unnamed.gone
import unnamed.show

/**
 * The people near the user, page by page, filtered by an age range and a city chosen in the
 * filter sheet (both empty: everyone).
 */
class NearbyPersonFragment :
    CommonFragment<FragmentNearbyPersonBinding, ViewModelBlindList>(FragmentNearbyPersonBinding::inflate) {

    /** The age choices and the range each sends ("" = any, "50-" = 50 and older). */
    private val ageRanges = linkedMapOf("不限" to "", "18-25岁" to "18-25", "26-30岁" to "26-30", "31-40岁" to "31-40", "41-50岁" to "41-50", "50岁以上" to "50-")

    private val dataList = ArrayList<NearbyPersonBean>()
    private lateinit var adapter: NearbyPersonAdapter
    private var page = 1
    private var age = ""
    private var city = ""

    override fun createViewModel(): ViewModelBlindList = ViewModelProvider(this)[ViewModelBlindList::class.java]

    override fun initView() {
        adapter = NearbyPersonAdapter(baseActivity, dataList)
        binding.recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(true)
        binding.flError.addView(TextView(baseActivity).apply {
            text = "附近暂时没有符合条件的人"
            gravity = Gravity.CENTER
            setTextColor(resources.getColor(R.color.color_999999))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(120f).toInt())
        })
        binding.flError.gone()
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                request()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                request()
            }
        })
    }

    override fun initObserver() {
        viewModel.loadFinished().observe(this) {
            if (it == false && page > 1) page--
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.nearbyPersonList.observe(this) {
            if (page == 1) dataList.clear()
            if (it.isNullOrEmpty()) {
                if (page > 1) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                dataList.addAll(it)
            }
            if (dataList.isEmpty()) binding.flError.show() else binding.flError.gone()
            adapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        page = 1
        request()
    }

    private fun request() {
        viewModel.loadNearbyPersonList(page, age, city)
    }

    /** The filter sheet: an age range and a city; confirming reloads from the first page. */
    fun showFilterDialog() {
        if (!isAdded) return
        val dialog = BottomSheetDialog(baseActivity)
        val sheet = DialogNearbyFilterBinding.inflate(layoutInflater)
        val pad = DensityUtils.dp2px(15f).toInt()
        val content = LinearLayout(baseActivity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        content.addView(label("年龄"))
        val ages = RadioGroup(baseActivity).apply { orientation = RadioGroup.VERTICAL }
        ageRanges.entries.forEachIndexed { index, (title, range) ->
            ages.addView(RadioButton(baseActivity).apply {
                id = index + 1
                text = title
                isChecked = range == age
            })
        }
        content.addView(ages)
        content.addView(label("城市"))
        val cityEdit = EditText(baseActivity).apply {
            hint = "不限"
            setText(city)
            setSingleLine()
        }
        content.addView(cityEdit)
        content.addView(Button(baseActivity).apply {
            text = "确定"
            setOnClickListener {
                val checked = ages.checkedRadioButtonId
                age = if (checked > 0) ageRanges.values.elementAt(checked - 1) else ""
                city = cityEdit.text.toString().trim()
                dialog.dismiss()
                loadData()
            }
        })
        sheet.root.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    private fun label(text: String) = TextView(baseActivity).apply {
        this.text = text
        textSize = 15f
        setTextColor(resources.getColor(R.color.color_333333))
    }
}
