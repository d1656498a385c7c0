/*
 * Binds quick-phrase items, each shown either as text or as an image, and adds a fold toggle for
 * long text. The convert method picks the branch by whether content is empty. Text rows are
 * measured and their height is capped at a shared fold height. Image rows load imageUrl through
 * Glide with a center crop. The fold state is a local variable captured by the arrow's click
 * listener, so each bind starts a fresh state for that row.
 */
package com.pelviza.live.blinddate.page.imkit.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.message.AnswerContentItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DensityUtils
import unnamed.GlideRequests
import unnamed.StringFormatUtil
import unnamed.gone
import unnamed.onSingleClick
import unnamed.show

class QuickPhraseAdapter(
    context: Context,
    list: List<AnswerContentItem>,
    layoutId: Int = R.layout.item_quick_phrase
) : RecyclerViewCommonAdapter<AnswerContentItem>(context, list, layoutId) {

    /**
     * Rows are recycled, so each branch also clears the other branch's view: text rows blank the
     * image, and image rows empty the text.
     */
    override fun convert(holder: RecyclerViewCommonViewHolder, data: AnswerContentItem, i: Int) {
        val ivArrowFold = holder.getView(R.id.ivArrowFold) as ImageView
        val tvContent   = holder.getView(R.id.tvContent)   as TextView
        val containerText = holder.getView<View>(R.id.containerText)
        val containerImg  = holder.getView<View>(R.id.containerImg)
        val ivPic = holder.getView(R.id.ivPic) as ImageView

        val content = data.content
        val imageUrl = data.imageUrl

        holder.setText2(R.id.tvContent, content)
        // These three child ids are registered with the holder for click callbacks; this adapter
        // attaches no handler to them itself.
        holder.addOnClickListener(R.id.tvUse, R.id.ivPic, R.id.tvDownload)

        // Non-empty content means a text phrase, and imageUrl is ignored. Empty content means an
        // image phrase.
        if (content.isNotEmpty()) {
            containerText.show(); containerImg.gone()
            ivPic.setImageResource(0)
            setupFoldToggle(tvContent, ivArrowFold)
        } else {
            containerText.gone(); containerImg.show()
            tvContent.setText("")
            GlideRequests.with(context).load(imageUrl).centerCrop().into(ivPic)
        }
    }

    /**
     * The text is measured at screen width minus 44dp. If it is taller than the fold height, its
     * height is capped and the arrow is shown. For example, with a fold height of 200px, a
     * measured 350px gives height 200 with the fold icon, while a measured 150px keeps 150 and
     * hides the arrow.
     */
    private fun setupFoldToggle(textView: TextView, imageView: ImageView) {
        var fold = true
        // An AT_MOST height of Int.MAX_VALUE shr 2 lets the text report its full wrapped height
        // while the size still fits in MeasureSpec's size bits, whose top two bits hold the mode.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(
                DensityUtils.getScreenWidth() - DensityUtils.dp2px(44f).toInt(),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        )
        val preH = textView.measuredHeight
        val lp = textView.layoutParams
        lp.height = preH
        val maxH = StringFormatUtil.getFoldHeight()
        if (preH > maxH) {
            imageView.show()
            lp.height = maxH
            fold = true
        } else {
            lp.height = preH
            fold = false
            imageView.gone()
        }
        if (fold) imageView.setImageResource(R.drawable.btn_text_fold)
        else imageView.setImageResource(R.drawable.btn_text_unfold)
        textView.layoutParams = lp
        // A click flips the flag first, then applies the height and icon for the new value.
        imageView.onSingleClick {
            fold = !fold
            if (fold) {
                imageView.setImageResource(R.drawable.btn_text_fold)
                lp.height = StringFormatUtil.getFoldHeight()
            } else {
                imageView.setImageResource(R.drawable.btn_text_unfold)
                // lp.height was capped, so unfolding measures again to recover the full text
                // height.
                lp.height = measureTextHeight(textView)
            }
            textView.layoutParams = lp
        }
    }

    /**
     * The last measured width is reused as an exact width so the lines wrap as before. The height
     * is bounded by the screen height, so the result never exceeds it.
     */
    private fun measureTextHeight(textView: TextView): Int {
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(textView.measuredWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenHeight(), View.MeasureSpec.AT_MOST)
        )
        return textView.measuredHeight
    }
}
