/*
 * Binds the mixed rows of a room list in a RecyclerView: a rotating promo banner, a carousel of
 * hot recommended rooms, and three styles of room card. The type selector given to the base
 * adapter picks a layout from messageType first, then from roomListType and roomType. convert
 * repeats that same branching so that each binder only looks up view ids present in its layout,
 * which means the two must change together. Card binders load images through Glide and fall back
 * to defaults when URLs are empty. Because rows are recycled, the binders explicitly hide or reset
 * optional views.
 */
package com.pelviza.live.blinddate.page.live.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.AppBannerItem
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.page.invite.InviteFriendsActivity
import com.pelviza.live.blinddate.page.live.HotRoomActivity
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.lib.common.widget.banner.BannerView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import com.opensource.svgaplayer.SVGAImageView
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BannerViewPager
import unnamed.ActivityNavigator
import unnamed.BannerAdapter
import unnamed.DateUtils
import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.GlideRequests
import unnamed.ItemViewTypeSelector
import unnamed.LiveRoomEnterHelper
import unnamed.RoundedCornersTransform
import unnamed.StringFormatUtil
import com.opensource.svgaplayer.SVGAParser
import unnamed.UserInfoManager
import unnamed.ViewUtils

class BlindListAdapter(
    context: Context,
    list: List<RoomListDataBean>,
    private val svgaParser: SVGAParser
) :
    RecyclerViewCommonAdapter<RoomListDataBean>(context, list, object :
        ItemViewTypeSelector<RoomListDataBean> {
        /**
         * Banner rows (messageType 1) and hot-recommendation rows (messageType 2) take precedence
         * over roomListType. Otherwise, for example, roomListType "HOTRECOMMEND" with roomType
         * "SING" gets the square layout, with "TWOPEOPLEROOM" the dating layout, and with any
         * other roomType the plain list layout. Unknown roomListType values also fall back to the
         * plain list layout.
         */
        override fun getItemLayout(item: RoomListDataBean): Int { //多条目类型
            if(item.messageType == 1){
                return R.layout.layout_app_banner_view
            }else if(item.messageType == 2){
                return R.layout.layout_app_hot_rec
            }

            return when (item.roomListType) {
                "BLINDDATE", "HOTRECOMMEND" -> {
                    if (item.roomType == "SEVENANGEL" || item.roomType == "TRAIN" ||
                        item.roomType == "SEVENFRIEND" || item.roomType == "SING" ||
                        item.roomType == "GLODSEVENANGEL" || item.roomType == "NINESING" ||
                        item.roomType == "GLODNINEANGEL"){
                        R.layout.item_blind_list_seven_square
                    }else if (item.roomType == "TWOPEOPLEROOM"){
                        R.layout.item_blind_list_dating
                    }else{
                        R.layout.item_blind_list
                    }
                }
                "DATING" -> R.layout.item_blind_list_dating
                "EXCLUSIVE" -> R.layout.item_blind_list
                "MAKEFRIEND" -> R.layout.item_blind_list_seven_square
                else -> {
                    //兜底 normal_item
                    R.layout.item_blind_list
                }
            }
        }
    }) {

    // Kept as a property because the constructor parameter context is not one, and every binder
    // and click handler uses it.
    private val mContext: Context = context

    // The helper is built only on the first hot-card click, through joinHelper.value, so lists
    // that never get such a click never create it.
    private val joinHelper = lazy {
        LiveRoomEnterHelper(mContext)
    }

    // Dispatch mirrors getItemLayout above. Under "DATING", only roomType "TWOPEOPLEROOM" is
    // bound.
    override fun convert(
        holder: RecyclerViewCommonViewHolder,
        data: RoomListDataBean,
        i: Int
    ) {

        if (data.messageType == 1) {
            val v = holder.getView<BannerView>(R.id.bannerView)
            val bannerList = data.bannerList
            v.setAdapter(BannerAdapter(mContext, bannerList))
            v.start()
            // it is the clicked page index and is used directly to pick from bannerList. Each
            // click is logged as an analytics event carrying fjTime before navigation runs.
            v.setOnBannerPagerClickListener {
                //banner 点击统计
                val hashMap = HashMap<String, Any>()
                val staticTime = DateUtils.getFjStaticTime()
                hashMap["fjTime"] = staticTime
                MobclickAgent.onEventObject(mContext, "event_clickBlindBanner", hashMap)
                handleBannerBean(bannerList[it])
            }
        } else if (data.messageType == 2) {
            val banner = holder.getView<BannerViewPager<RoomListDataBean>>(R.id.hotBannerView)
            val moreBt = holder.getView<View>(R.id.ivHotMore)
            ViewUtils.click(moreBt) {
                ActivityNavigator.start(mContext, HotRoomActivity::class.java)
            }

            // The carousel can only be tied to a lifecycle when the context is an
            // AppCompatActivity; otherwise it is built without one.
            if (mContext is AppCompatActivity) {
                banner.setLifecycleRegistry((mContext as AppCompatActivity).lifecycle)
            }
            // One chain configures the carousel to auto-advance every 4000 ms with an 800 ms page
            // scroll and a 6 dp page margin. create(data.hotList) ends the chain and supplies the
            // pages.
            banner.setAdapter(AppHotRecBannerAdapter(mContext))
                .setIndicatorSlideMode(4)
                .setIndicatorSliderColor(getColor2(R.color.color_999999), getColor2(R.color.color_1883FF))
                .setInterval(4000)
                .setRevealWidth(0, DensityUtils.getScreenWidth())
                .setPageStyle(8, 1.0f)
                .setScrollDuration(800)
                .setPageMargin(DensityUtils.dp2px(6f).toInt())
                .setOnPageClickListener({ _, position ->
                    //热门推荐卡片点击
                    val models = banner.data
                    // Guards against a stale position: with 3 models, position 3 is ignored
                    // instead of throwing.
                    if (models.isNotEmpty() && models.size > position) {
                        val temp = models[position]
                        // Entering the room is handed to the helper with the room id, the room
                        // type and a fixed source label.
                        joinHelper.value.enterLiveRoom(
                            temp.roomId, temp.roomType,
                            "相亲模块卡片"
                        )
                    }
                }, true)
                .create(data.hotList)
        } else {
            when (data.roomListType) {
                "BLINDDATE", "HOTRECOMMEND" -> {
                    if (data.roomType == "SEVENANGEL" || data.roomType == "TRAIN" ||
                        data.roomType == "SEVENFRIEND" || data.roomType == "SING" ||
                        data.roomType == "GLODSEVENANGEL" || data.roomType == "NINESING" ||
                        data.roomType == "GLODNINEANGEL"){
                        bindSquareItem(holder, data, i)
                    }else if (data.roomType == "TWOPEOPLEROOM"){
                        bindDatingItem(holder, data, i)
                    }else{
                        bindExclusiveItem(holder, data, i)
                    }
                }
                "EXCLUSIVE" -> {
                    bindExclusiveItem(holder, data, i)
                }
                "MAKEFRIEND" -> {
                    bindSquareItem(holder, data, i)
                }
                "DATING" -> {
                    if (data.roomType == "TWOPEOPLEROOM"){
                        bindDatingItem(holder, data, i)
                    }
                }
            }
        }
    }

    // Fills the two-person dating card: city, owner name, a large rounded cover, the owner's small
    // avatar and the PK badge. The i parameter is not read.
    private fun bindDatingItem(holder: RecyclerViewCommonViewHolder, bean: RoomListDataBean, i: Int){
        val tvCity = holder.getView<TextView>(R.id.tvCity)
        val tvOwnerNick = holder.getView<TextView>(R.id.tvOwnerNick)
        val ownerHeadView = holder.getView<HeadView>(R.id.ownerHeadView)
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_female_guest)

        tvCity.text = bean.city
        tvOwnerNick.text = pickOwnerNickName(bean.sex, bean.ownerNickName)

        val avatarUrl = bean.avatarUrl
        if (avatarUrl.isNullOrEmpty()) {
            //默认头像
            val defaultResId = if ("1" == bean.sex)
                R.drawable.cover_blind_list_male
            else
                R.drawable.cover_female
            GlideRequests.with(mContext)
                .load(defaultResId)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransform(10)
                )
                .into(ivAvatar)
        } else {
            // The query asks the image server for a copy that fits within 800 by 800 before Glide
            // crops and rounds it. dontAnimate skips the transition when a recycled row gets a new
            // image.
            val url = "${avatarUrl}?x-oss-process=image/resize,m_lfit,h_800,w_800"
            GlideRequests.with(mContext)
                .load(url)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransform(10)
                )
                .dontAnimate()
                .into(ivAvatar)
        }

        // Owner avatars request a 100 by 100 copy, and an empty URL falls back to a sex-based
        // default avatar.
        if (bean.ownerAvatarUrl.isNotEmpty()) {
            ownerHeadView.setHeadUrl("${bean.ownerAvatarUrl}?x-oss-process=image/resize,m_lfit,h_100,w_100")
        } else {
            ownerHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(bean.sex))
        }

        val ivDatingPk = holder.getView<View>(R.id.ivDatingPk)
        // With the literal on the left, any value other than MEETINGPK, null included, hides the
        // badge.
        if ("MEETINGPK" == bean.liveRoomPkType) {
            ViewUtils.show(ivDatingPk)
        } else {
            ViewUtils.gone(ivDatingPk)
        }
    }

    // Fills the multi-seat square card: a background and colored type tag chosen by roomType, live
    // status, watcher count, main and owner avatars, up to six seated guests and an optional room
    // tag image.
    private fun bindSquareItem(holder: RecyclerViewCommonViewHolder, bean: RoomListDataBean, i: Int) {

        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_female_guest)

        val ivRoomTag = holder.getView<ImageView>(R.id.ivRoomTag)

        // The two gold types share one background, as do the two singing types. TRAIN and any
        // unlisted type get the default gradient.
        if (bean.roomType == "SEVENFRIEND"){
            ivAvatar.setBackgroundResource(R.drawable.shape_ffe1da_round_10)
        } else if (bean.roomType == "GLODSEVENANGEL" || bean.roomType == "GLODNINEANGEL"){
            ivAvatar.setBackgroundResource(R.drawable.gold_angel_square_bg)
        } else if (bean.roomType == "SING" || bean.roomType == "NINESING"){
            ivAvatar.setBackgroundResource(R.drawable.sing_seven_square_bg)
        } else if (bean.roomType == "SEVENANGEL"){
            ivAvatar.setBackgroundResource(R.drawable.seven_angel_square_bg)
        } else{
            ivAvatar.setBackgroundResource(R.drawable.shape_gradient_ffe1e1_ebd5ff_round_10)
        }
        // The count is formatted with a suffix here and is hidden further down when it is missing
        // or "0".
        holder.setText2(R.id.tvWatchNum, StringFormatUtil.format("%s人", bean.watcherNum))
        holder.setText2(R.id.tvNickName, bean.nickName)
        val tvOwnerNick = holder.getView<TextView>(R.id.tvOwnerNick)
        tvOwnerNick.text = pickOwnerNickName(bean.sex, bean.ownerNickName)
        val watchView = holder.getView<TextView>(R.id.tvWatchNum)

        val roomType = holder.getView<TextView>(R.id.tvRoomType)
        val pkType = holder.getView<TextView>(R.id.tvPkType)

        val roomTypeContainer = holder.getView<View>(R.id.containerLiveRoomStatusCn)
        val roomStatus = holder.getView<TextView>(R.id.tvLiveRoomStatusCn)

        // Each listed room type gets its own label, text color and right-rounded background.
        if (bean.roomType == "SEVENANGEL") {
            roomType.text = "聚会房"
            roomType.setTextColor(mContext.resources.getColor(R.color.color_FFED8B))
            roomType.background = mContext.getDrawable(R.drawable.shape_gradient_1d8eff_434aff_stroke_ffed8b_right_round_13)
        } else if (bean.roomType == "SEVENFRIEND") {
            roomType.text = ("七人交友")
            roomType.setTextColor(mContext.resources.getColor(R.color.white))
            roomType.background = mContext.getDrawable(R.drawable.shape_gradient_ff1264_ff329c_right_round_13)
        } else if (bean.roomType == "TRAIN") {
            roomType.text = ("培训房")
            roomType.setTextColor(mContext.resources.getColor(R.color.white))
            roomType.background = mContext.getDrawable(R.drawable.shape_solid_fe8c58_right_round_13)
        }else if (bean.roomType == "GLODSEVENANGEL") {
            roomType.setText("黄金天使")
            roomType.setTextColor(mContext.resources.getColor(R.color.color_FED836))
            roomType.background = mContext.getDrawable(R.drawable.shape_gradient_342903_604f06_right_round_13_stoke_ffd836)
        }else if (bean.roomType == "GLODNINEANGEL") {
            roomType.text = ("九人天使")
            roomType.setTextColor(mContext.resources.getColor(R.color.white))
            roomType.background = mContext.getDrawable(R.drawable.shape_gradient_ff862e_ff2222_right_round_13_stoke_ffd836)
        }else if (bean.roomType == "SING") {
            roomType.text = ("k歌房")
            roomType.setTextColor(mContext.resources.getColor(R.color.white))
            roomType.background = mContext.getDrawable(R.drawable.shape_gradient_4360ff_9921ff_right_round_13)
        }else if (bean.roomType == "NINESING") {
            roomType.text = ("九人k歌")
            roomType.setTextColor(mContext.resources.getColor(R.color.white))
            roomType.background = mContext.getDrawable(R.drawable.shape_gradient_fc2322_fd832d__right_round_13_stoke_fed836)
        }

        val liveStatus = bean.liveRoomStatusCn
        // An empty status hides the whole status container and clears the text, so a recycled row
        // shows no old status.
        if (liveStatus.isNotEmpty().not()) {
            ViewUtils.gone(roomTypeContainer)
            roomStatus.text = ""
        } else {
            ViewUtils.show(roomTypeContainer)
            roomStatus.text = liveStatus

        }
        val watcherNum = bean.watcherNum
        // For example, watcherNum "0", empty or null hides the count, while "12" shows it.
        if (watcherNum.isNullOrEmpty() || "0" == bean.watcherNum)
            ViewUtils.gone(watchView)
        else
            ViewUtils.show(watchView)

        val headViewLayer = holder.getView<HeadViewLayer>(R.id.headView)
        val headView = holder.getView<HeadView>(R.id.ownerHeadView)

        val avatarUrl = bean.avatarUrl
        // The main avatar has a frame image from avatarStrokeIconUrl drawn over it. An empty URL
        // uses the sex-based default resource; otherwise a 200 by 200 copy is requested.
        if (avatarUrl.isNullOrEmpty()) {
            //默认头像
            headViewLayer.setHeadResAndStrokeUrl(
                DefaultAvatarResolver.getDefaultAvatar(
                    bean.sex
                ),
                bean.avatarStrokeIconUrl
            )
        } else {
            headViewLayer.setHeadAndStrokeUrl(
                "${avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200",
                bean.avatarStrokeIconUrl
            )
        }

        //房主
        if (bean.ownerAvatarUrl.isNotEmpty()) {
            headView.setHeadUrl("${bean.ownerAvatarUrl}?x-oss-process=image/resize,m_lfit,h_100,w_100")
        } else {
            headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(bean.sex))
        }
        //在座嘉宾
        val head1 = holder.getView<HeadView>(R.id.head1)
        val head2 = holder.getView<HeadView>(R.id.head2)
        val head3 = holder.getView<HeadView>(R.id.head3)
        val head4 = holder.getView<HeadView>(R.id.head4)
        val head5 = holder.getView<HeadView>(R.id.head5)
        val head6 = holder.getView<HeadView>(R.id.head6)

        // Seat slots are filled in order from onlineMember. With 4 members, head1 to head4 show
        // images, while head5 and head6 are hidden and reset with 0 so a recycled row drops old
        // faces. Members past the sixth are not shown.
        val headList = listOf(head1, head2, head3, head4, head5, head6).toMutableList()
        for (j in headList.indices) {
            val headV = headList[j]
            if (j < bean.onlineMember.size) {
                val nn = bean.onlineMember[j]
                ViewUtils.show(headV)
                headV.setHeadUrl("${nn}?x-oss-process=image/resize,m_lfit,h_200,w_200")
            } else {
                ViewUtils.gone(headV)
                headV.setHeadUrl(0)
            }
        }

        // When hidden, the tag image is cleared with resource 0 for the same recycling reason.
        if (bean.roomTagUrl.isNotEmpty()) {
            ViewUtils.show(ivRoomTag)
            GlideRequests.with(mContext)
                .load(bean.roomTagUrl).into(ivRoomTag)
        } else {
            ViewUtils.gone(ivRoomTag)
            ivRoomTag.setImageResource(0)
        }
    }

    // Fills the exclusive/video card: cover, owner, name, age, a shortened city, a type tag and,
    // for live rooms, an animated live marker. The i parameter is not read.
    private fun bindExclusiveItem(
        holder: RecyclerViewCommonViewHolder,
        data: RoomListDataBean,
        i: Int
    ) {

        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar_female_guest)

        val tvCity = holder.getView<TextView>(R.id.tvCity)

        val ownerHeadView = holder.getView<HeadView>(R.id.ownerHeadView)

        val tvOwnerNick = holder.getView<TextView>(R.id.tvOwnerNick)
        tvOwnerNick.text = pickOwnerNickName(data.sex, data.ownerNickName)

        val avatarUrl = data.avatarUrl
        if (avatarUrl.isNullOrEmpty()) {
            //默认头像
            val defaultResId = if ("1" == data.sex)
                R.drawable.cover_blind_list_male
            else
                R.drawable.cover_female
            GlideRequests.with(mContext)
                .load(defaultResId)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransform(10)
                )
                .into(ivAvatar)
        } else {
            val url = "${avatarUrl}?x-oss-process=image/resize,m_lfit,h_800,w_800"
            GlideRequests.with(mContext)
                .load(url)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransform(10)
                )
                .dontAnimate()
                .into(ivAvatar)
        }

        holder.setText2(R.id.tvNickName, data.nickName)
        // Age is shown with a suffix through the same formatter used for the watcher count.
        holder.setText2(R.id.tvAge, StringFormatUtil.format("%s岁", data.age))
        if (data.ownerAvatarUrl.isNotEmpty()) {
            ownerHeadView.setHeadUrl("${data.ownerAvatarUrl}?x-oss-process=image/resize,m_lfit,h_100,w_100")
        } else {
            ownerHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(data.sex))
        }

        // Cities longer than four characters are cut to their first four characters plus "...", so
        // a seven-character name shows four characters and the ellipsis. Names of four or fewer
        // characters are shown whole.
        tvCity.text = if (data.city.isNotEmpty() && data.city.length > 4) {
            data.city.substring(IntRange(0, 3)) + "..."
        } else {
            data.city
        }

        val roomType = holder.getView<TextView>(R.id.tvRoomType)
        // EXCLUSIVE and SING get their own tags; every other room type that reaches this binder is
        // labeled as video dating.
        if (data.roomType == "EXCLUSIVE") {
            roomType.text = "专属相亲"
            roomType.background = ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_ffbe00_fb45ea_right_round_13)
        } else if (data.roomType == "SING") {
            roomType.text = "k歌房"
            roomType.background = ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_4360ff_9921ff_right_round_13)
        }else {
            roomType.text = "视频相亲"
            roomType.background = ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_ff7bc6_fe49a2_fe6224_right_round_13)
        }

        val ivAnimator = holder.getView<SVGAImageView>(R.id.ivAnimator)
        // Only LIVING rows show the animation; other rows hide the view. The animation is decoded
        // from app assets asynchronously and started by SvgaPlayCallback, using the white file for
        // SEVENANGEL and the red one otherwise.
        if (data.livingStatus == "LIVING") {
            ViewUtils.show(ivAnimator)
            val fileName = if (data.roomType == "SEVENANGEL") "live_white.svga" else "live_red.svga"
            svgaParser.decodeFromAssets(fileName, SvgaPlayCallback(ivAnimator))
        } else {
            ViewUtils.gone(ivAnimator)
        }


    }

    /**
     * Banner 跳转
     */
    private fun handleBannerBean(bean: AppBannerItem) {
        // Type 1 opens hrefUrl in the in-app web view with the current user token appended as a
        // query parameter. Type 2 treats hrefUrl as a page key for the invite or recharge screen.
        // Other types and unknown keys do nothing.
        when (bean.type) {
            1 -> {
                WebViewActivity.start(mContext, "${bean.hrefUrl}?userToken=${UserInfoManager.loadUserToken()}", bean.title)
            }
            2 -> {

                if (bean.hrefUrl == "inviteSharePage") {
                    //邀请好友
                    mContext.startActivity(Intent(mContext, InviteFriendsActivity::class.java))
                } else if (bean.hrefUrl == "rechargePage") {
                    //去充值
                    mContext.startActivity(Intent(mContext, RechargeActivity::class.java))
                }
            }
        }
    }

    // Returns nickName as given; sex is not consulted.
    private fun pickOwnerNickName(sex: String, nickName: String): String {
        return nickName
    }

}
