/*
 * Binds each nearby-person record into a recycled list row: the avatar, a live-room badge with a
 * matching avatar corner tip and ring, an online indicator, and then the nickname, signature, sex
 * and age, city and avatar click. The base adapter calls convert for each position with that row's
 * holder. Rows are reused, so every branch either sets or clears the badge, tip, ring and online
 * views itself. Otherwise state from an earlier record would show through.
 */
package com.pelviza.live.blinddate.page.near.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.near.NearbyPersonBean
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter

import unnamed.DateUtils
import unnamed.DefaultAvatarResolver
import unnamed.gone
import unnamed.show

class NearbyPersonAdapter(context: Context, datas: List<NearbyPersonBean>, layoutId: Int = R.layout.item_nearby_person) :
    RecyclerViewCommonAdapter<NearbyPersonBean>(context, datas, layoutId) {

    /**
     * The live-state block runs before the online block, and that order matters. The live branch
     * hides the online label and dot, and the later block only writes their text, colour and dot
     * image. So they stay hidden unless TRAIN or the non-live branch made them visible.
     */
    override fun convert(holder: RecyclerViewCommonViewHolder, data: NearbyPersonBean, position: Int) {
        val headView = holder.getView(R.id.itemHeadView) as HeadView
        val ivLivingType = holder.getView(R.id.ivLivingType) as ImageView
        val tvOnline = holder.getView(R.id.tvOnline) as TextView
        val ivOnlineDot = holder.getView(R.id.ivOnlineDot) as ImageView

        if (data.avatarUrl.isNotEmpty())
            // A non-empty avatar URL gets an image-processing query added so that a scaled copy
            // fitting 200 by 200 is loaded. An empty URL falls back to a default avatar chosen by
            // the user's sex.
            headView.setHeadUrl("${data.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
        else
            headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(data.sex))

        // A user counts as live only when livingStatus is exactly "LIVING" and roomType is
        // non-empty. Any other case goes to the else branch, which resets the badge and ring and
        // shows the online views.
        if (data.livingStatus == "LIVING" && data.roomType.isNotEmpty()) {
            tvOnline.gone()
            ivOnlineDot.gone()

            // These clear leftovers from a recycled row. The online block below writes the text
            // and dot again even while they are hidden.
            tvOnline.text = ""
            ivOnlineDot.setImageResource(0)

            // Each known room type shows its own badge, avatar corner tip and ring colour. Some
            // types share resources: HALL and TWOPEOPLEROOM use the same hall tip and ring colour,
            // and NINESING and GLODNINEANGEL share the nine tip.
            when (data.roomType) {
                "SEVENFRIEND" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_seven_friends)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_seven_friends)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF339E))
                }
                "GLODNINEANGEL" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_gold_angel_nine)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_nine)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF339E))
                }
                "SEVENANGEL" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_seven)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_seven)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_6E56C7))
                }
                "HALL" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_three)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_hall)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FD3F83))
                }
                "SING" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_sing)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_sing)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_4360FF))
                }
                "TRAIN" -> {
                    // TRAIN is shown like a non-live user: no badge, tip or ring, and the online
                    // label and dot are made visible.
                    headView.setTipRightBottomUrl(0)
                    headView.setStrokeVisible(false)
                    ivLivingType.setImageResource(0)
                    ivLivingType.gone()
                    tvOnline.show()
                    ivOnlineDot.show()
                    tvOnline.text = "在线"
                    // The online block further down rewrites this text, colour and dot from
                    // onlineStatus. So for a TRAIN user whose onlineStatus is not 1, the
                    // last-login text replaces "在线".
                    tvOnline.setTextColor(context.resources.getColor(R.color.color_3DBF2C))
                    ivOnlineDot.setImageResource(R.drawable.ic_dot_green)
                }
                "EXCLUSIVE" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_exclusive)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_exclusive)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF574E))
                }
                "GLODSEVENANGEL" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_gold_angel)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_gold_angel)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_4E3F08))
                }
                "TWOPEOPLEROOM" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_dating)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_hall)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FD3F83))
                }
                "NINESING" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_sing_nine)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_nine)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF339E))
                }
                else -> {
                    // An unrecognised room type clears the tip, ring and badge image. The online
                    // label and dot stay hidden from the lines above.
                    headView.setTipRightBottomUrl(0)
                    headView.setStrokeVisible(false)
                    ivLivingType.setImageResource(0)
                }
            }

        } else {
            // Not live, so the badge is cleared and hidden, the tip and ring are removed, and the
            // online label and dot are made visible for the block below to fill.
            ivLivingType.setImageResource(0)
            ivLivingType.gone()
            headView.setTipRightBottomUrl(0)
            headView.setStrokeVisible(false)

            tvOnline.show()
            ivOnlineDot.show()
        }

        // The row shows as online when onlineStatus is exactly 1, or for userId "10000" whatever
        // its status. Otherwise the label shows DateUtils' rendering of lastLoginTime in grey,
        // with a grey dot.
        if (data.onlineStatus == 1 || data.userId == "10000") {
            tvOnline.text = "在线"
            //在线
            tvOnline.setTextColor(context.resources.getColor(R.color.color_3DBF2C))
            ivOnlineDot.setImageResource(R.drawable.ic_dot_green)
        } else {
            tvOnline.text = DateUtils.formatOnlineStatus(data.lastLoginTime)
            tvOnline.setTextColor(context.resources.getColor(R.color.color_999999))
            ivOnlineDot.setImageResource(R.drawable.ic_dot_grey)
        }

        //昵称
        holder.setText2(R.id.tvNickName, data.nickName)
        //签名
        holder.setText2(R.id.tvBlindSignature, data.signature)
        //性别+年龄
        val sexAgeContainer = holder.getView(R.id.sexAgeContainer) as SexAgeView
        sexAgeContainer.setSexAge(data.sex, data.age)
        //城市
        val cityView = holder.getView(R.id.cityView) as CityView
        cityView.setCity(data.city)
        // The listener is replaced on every bind, so a click opens the home of the record
        // currently bound to this row. The cast needs the adapter's context to be an Activity and
        // fails at click time otherwise.
        headView.setOnClickListener {
            headView.openUserHome(context as Activity, data.userId)
        }
    }
}
