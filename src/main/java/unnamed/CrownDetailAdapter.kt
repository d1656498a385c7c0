/*
 * Fills each row of a crowning-confirmation list from a CrownItem. getView reuses or inflates the
 * row and splits the item into its fields. It then builds a two-colour prompt whose title depends
 * on crownPageType and crownLevel, and fills the angel (left) and guard (right) nickname, ID and
 * avatar views. A mystery-man flag on either side replaces that side's nickname and avatar with
 * values from FlagUtils.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.CrownItem
import com.pelviza.live.blinddate.widget.view.HeadView

class CrownDetailAdapter(context: Context, data: MutableList<CrownItem>, private val crownPageType: String) :
    SimpleListAdapter<CrownItem>(context, data) {

    /**
     * Every child view is looked up again on each call, even on a reused row. Each field is
     * therefore overwritten here, and any field left unset would keep the previous item's value.
     */
    override fun getView(position: Int, convertView: View?): View {
        var itemView = convertView
        if (itemView == null)
            itemView = LayoutInflater.from(context).inflate(R.layout.item_crown_detail, null, false)

        val tvAngleLevel = itemView.findViewById<TextView>(R.id.tvAngleLevel)
        val tvRoseCount = itemView.findViewById<TextView>(R.id.tvRoseCount)
        val leftTvNickName = itemView.findViewById<TextView>(R.id.leftTvNickName)
        val rightTvNickName = itemView.findViewById<TextView>(R.id.rightTvNickName)
        val leftTvUid = itemView.findViewById<TextView>(R.id.leftTvUid)
        val rightTvUid = itemView.findViewById<TextView>(R.id.rightTvUid)
        val leftHeadView = itemView.findViewById<HeadView>(R.id.leftHeadView)
        val rightHeadView = itemView.findViewById<HeadView>(R.id.rightHeadView)

        // Destructuring is by position, so it follows CrownItem's componentN order, and the
        // seventh component is skipped. A null item at this position throws through the !!
        // operator.
        val (angelUid, angelNickName, angelHeadUrl, guardUid, guardNickName, guardHeadUrl,
                _, roseCount, crownLevel) = mDataList[position]!!

        val spannableStringBuilder = SpannableStringBuilder()
        //将要显示的字符串设置颜色并添加到SpannableStringBuilder中。
        val span1 = SpannableString("是否为以下用户加冕为")
        span1.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_666666)),
            0,
            span1.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(span1)
        var nickStr = ""
        // The title is picked first by page type, then by level. For example, CROWN_TYPE_SINGER
        // with "SINGTHIRD" gives the second singer title, and any unmatched level falls to the
        // else title. A page type matching neither branch leaves nickStr empty, so span2 is
        // zero-length and only the grey prefix shows.
        if (crownPageType == "CROWN_TYPE_ANGEL") {
            nickStr = when (crownLevel) {
                "SECOND" -> "至尊天使"
                "THIRD" -> "国王天使"
                "FOURTH" -> "帝王天使"
                else -> "守护天使"
            }
        } else if (crownPageType == "CROWN_TYPE_SINGER") {
            nickStr = when (crownLevel) {
                "SINGFOURTH" -> "殿堂歌神"
                "SINGTHIRD" -> "天王巨星"
                "SINGSECOND" -> "超级明星"
                else -> "实力唱将"
            }
        }
        val span2 = SpannableString(nickStr)
        span2.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_FF4A0E)),
            0,
            nickStr.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(span2)
        tvAngleLevel.text = spannableStringBuilder
        tvRoseCount.text = roseCount
        leftTvNickName.text = angelNickName
        rightTvNickName.text = guardNickName
        // The ID label uses a full-width colon before the uid.
        leftTvUid.text = StringFormatUtil.format("ID：%s", angelUid)
        rightTvUid.text = StringFormatUtil.format("ID：%s", guardUid)

        val angelMysteryMan = mDataList[position]!!.angelMysteryMan
        // This runs after the nickname was set above, so a mystery-man flag overrides the real
        // nickname. Moving it earlier would let the real name show.
        if (FlagUtils.isMysteryMan(angelMysteryMan)) {
            leftTvNickName.text = FlagUtils.getMysteryManName(angelMysteryMan)
            leftHeadView.setHeadResource(FlagUtils.getMysteryAvatar(angelMysteryMan))
        } else {
            // A resize query asking for a 300×300 lfit image is appended to the head URL before
            // loading.
            leftHeadView.setHeadUrl("$angelHeadUrl?x-oss-process=image/resize,m_lfit,h_300,w_300")
        }
        val guardMysteryMan = mDataList[position]!!.guardMysteryMan
        if (FlagUtils.isMysteryMan(guardMysteryMan)) {
            rightTvNickName.text = FlagUtils.getMysteryManName(guardMysteryMan)
            rightHeadView.setHeadResource(FlagUtils.getMysteryAvatar(guardMysteryMan))
        } else {
            rightHeadView.setHeadUrl("$guardHeadUrl?x-oss-process=image/resize,m_lfit,h_300,w_300")
        }

        return itemView
    }
}
