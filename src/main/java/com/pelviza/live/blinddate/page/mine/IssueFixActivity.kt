/*
 * Builds its layout in code, finds the button by its tag, and on a tap clears caches and
 * reconnects IM. Glide's memory cache is cleared at once on the main thread; the disk cache and
 * the contents of both cache directories are deleted on an io thread. Back on the main thread,
 * success reconnects IM, and either outcome restores the button. The button stays disabled while a
 * run is in progress, so a second tap can't start another.
 */
package com.pelviza.live.blinddate.page.mine

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.DensityUtils
import unnamed.IMManager
import unnamed.ToastUtils2
import unnamed.click

/**
 * 一键修复: clears the image caches and the app's cache files, then connects the IM session again.
 * The page has no layout file; its two views are made here.
 */
class IssueFixActivity : BaseViewBindingActivity<ViewBinding>(IssueFixBindingInflater) {

    /** Builds the page: a hint and the fix button. */
    object IssueFixBindingInflater : (LayoutInflater) -> ViewBinding {
        /**
         * The returned binding has only a root, so no view fields exist and the button is found
         * later by its tag.
         */
        override fun invoke(inflater: LayoutInflater): ViewBinding {
            val context = inflater.context
            val pad = DensityUtils.dp2px(24).toInt()
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(pad, pad, pad, pad)
            }
            root.addView(TextView(context).apply {
                text = "遇到图片加载异常、消息收不到等问题时，可尝试一键修复。修复会清除缓存并重新连接消息服务，不会删除您的资料。"
                setTextColor(Color.parseColor("#FF666666"))
                textSize = 14f
            })
            root.addView(TextView(context).apply {
                // Must match the tag looked up in initListener.
                tag = "fix"
                text = "一键修复"
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#FFFF6890"))
                setPadding(pad, pad / 2, pad, pad / 2)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = pad
            })
            return ViewBinding { root }
        }
    }

    private var fixDisposable: Disposable? = null

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("一键修复")
        return builder
    }

    override fun initListener() {
        // The clicked view is the tagged TextView itself.
        mBinding.root.findViewWithTag<TextView>("fix").click { fix(it as TextView) }
    }

    private fun fix(button: TextView) {
        button.isEnabled = false
        button.text = "修复中…"
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the two are split.
        Glide.get(this).clearMemory()
        fixDisposable = Completable.fromAction {
            Glide.get(applicationContext).clearDiskCache()
            // Deletes what is inside the directories, not the directories themselves. A null
            // listing, or a null external cache directory, is skipped.
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // IM is reconnected only after the deletion succeeds; the error path leaves the
                // connection as it is.
                IMManager.getInstance().connectIm()
                button.isEnabled = true
                button.text = "一键修复"
                ToastUtils2.show("修复完成")
            }, {
                button.isEnabled = true
                button.text = "一键修复"
                ToastUtils2.show("修复失败: ${it.message}")
            })
    }

    override fun onDestroy() {
        // Disposing stops the callbacks from touching the button after the page is gone.
        fixDisposable?.dispose()
        super.onDestroy()
    }
}
