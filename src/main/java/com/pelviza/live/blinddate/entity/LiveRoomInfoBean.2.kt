/*
 * Holds a live room response, which Gson fills from the JSON keys named in each SerializedName,
 * with nested online counts for each side and a list of banner items, and lets it move between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence. The two methods must stay in
 * lockstep: adding, removing or moving a field in one needs the same change at the same spot in
 * the other. Lists travel as an int count followed by that many item records, and nested objects
 * delegate to their own writeToParcel and creators.
 */
package com.pelviza.live.blinddate.entity

import android.os.Parcel
import android.os.Parcelable
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.google.gson.annotations.SerializedName

/**
 * 直播间接口返回信息
 */
data class LiveRoomInfoBean(
    @SerializedName("anchorList")
    var anchorList: List<LiveAnchorItem> = emptyList(),
    @SerializedName("femaleOnlineData")
    var femaleOnlineData: FemaleOnlineData = FemaleOnlineData(),
    @SerializedName("maleOnlineData")
    var maleOnlineData: MaleOnlineData = MaleOnlineData(),
    @SerializedName("roomId")
    var roomId: String = "",
    @SerializedName("roomType")
    var roomType: String = "",
    @SerializedName("groupId")
    var groupId: String = "",
    @SerializedName("chatroomId")
    var chatroomId: String = "",
    @SerializedName("roomName")
    var roomName: String = "",
    @SerializedName("roomToken")
    var roomToken: String = "",
    @SerializedName("roomWelcome")
    var roomWelcome: String = "",
    @SerializedName("watcherList")
    var watcherList: String = "",
    @SerializedName("watcherNum")
    var watcherNum: String = "",
    @SerializedName("isGroupMember")
    var isGroupMember: String = "",
    @SerializedName("groupMemberNum")
    var groupMemberNum: String = "1",
    @SerializedName("age")
    var age: String = "",
    @SerializedName("height")
    var height: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("signature")
    var signature: String = "",
    @SerializedName("hasFreeTimes")
    var hasFreeTimes: String = "",
    @SerializedName("livingStatus")
    var livingStatus: String = "",
    @SerializedName("pushUrl")
    var pushUrl: String = "",
    @SerializedName("heartbeatGiftNum")
    var heartbeatGiftNum: Int = 1,
    @SerializedName("goodOpinionGiftNum")
    var goodOpinionGiftNum: Int = 1,
    @SerializedName("heartbeatGift")
    var heartbeatGift: GiftItemBean = GiftItemBean(),
    @SerializedName("goodOpinionGift")
    var goodOpinionGift: GiftItemBean = GiftItemBean(),
    @SerializedName("onlineUser")
    var onlineUser: List<String> = emptyList(),
    @SerializedName("videoWidth")
    var videoWidth: Int = 0,
    @SerializedName("videoHeight")
    var videoHeight: Int = 0,
    @SerializedName("videoBitrate")
    var videoBitrate: Int = 0,
    @SerializedName("activityList")
    var activityList: List<LiveBannerItem> = emptyList(),
    @SerializedName("checkMinutes")
    var checkMinutes: Int = 0,
    @SerializedName("starLivingUrl")
    var starLivingUrl: String = "",
    @SerializedName("alertShareWindow")
    var alertShareWindow: String = "",
    @SerializedName("livingRankTitle")
    var livingRankTitle: String = "",
    @SerializedName("isFirstJoinRoom")
    var isFirstJoinRoom: String = "",
    @SerializedName("antiFraud")
    var antiFraud: String = "",
    @SerializedName("antiFraudContent")
    var antiFraudContent: String = "",
    @SerializedName("platformNotifyContent")
    var platformNotifyContent: String = "",
    @SerializedName("canViewProfile")
    var canViewProfile: String = "",
    @SerializedName("roseRedPackSwitch")
    var roseRedPackSwitch: String = "",
    @SerializedName("liveRoomPkType")
    var liveRoomPkType: String = "",
    @SerializedName("canOpenGame")
    var canOpenGame: String = "",
    @SerializedName("customSource")
    var customSource: String = "",
    @SerializedName("pkEndTime")
    var pkEndTime: String = "",
    @SerializedName("pkId")
    var pkId: String = "",
    @SerializedName("pkStep")
    var pkStep: String = "",
    @SerializedName("twoLiveRoomPkMatchSuccess")
    var twoLiveRoomPkMatchSuccess: String = "",
    @SerializedName("twoLiveRoomPkId")
    var twoLiveRoomPkId: String = "",
    @SerializedName("twoRoomPkTime")
    var twoRoomPkTime: String = "",
    @SerializedName("canShowTwoRoomPk")
    var canShowTwoRoomPk: String = "",
    @SerializedName("twoRoomPkStartTime")
    var twoRoomPkStartTime: String = "",
    @SerializedName("twoRoomPkEndTime")
    var twoRoomPkEndTime: String = "",
) : Parcelable {

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // reflectively when unparcelling, so renaming it would break reading this type back.
    companion object CREATOR : Parcelable.Creator<LiveRoomInfoBean> {
        /**
         * Rebuilds the bean by reading fields in exactly the order writeToParcel wrote them. A
         * Parcel carries no field names, so one mismatched read shifts every later read onto the
         * wrong value or type.
         */
        override fun createFromParcel(parcel: Parcel): LiveRoomInfoBean {
            // Reads the count prefix written by writeToParcel. For example, two anchors arrive as
            // the int 2 followed by two item records, so repeat runs twice; a count of 0 yields an
            // empty list and consumes nothing more.
            val anchorListCount = parcel.readInt()
            val anchorList = mutableListOf<LiveAnchorItem>().apply {
                repeat(anchorListCount) {
                    // Each item reads its own record from the shared parcel position, so the next
                    // read starts right after that record.
                    add(LiveAnchorItem.CREATOR.createFromParcel(parcel))
                }
            }
            // Because the nested companions are also named CREATOR, createFromParcel can be called
            // on the class name directly; each reads exactly two ints.
            val femaleOnlineData = FemaleOnlineData.createFromParcel(parcel)
            val maleOnlineData = MaleOnlineData.createFromParcel(parcel)
            // readString returns a nullable String. The !! in the constructor call below throws
            // NullPointerException if a slot holds null, which does not happen for parcels
            // produced by writeToParcel, since every String property is non-null.
            val roomId = parcel.readString()
            val roomType = parcel.readString()
            val groupId = parcel.readString()
            val chatroomId = parcel.readString()
            val roomName = parcel.readString()
            val roomToken = parcel.readString()
            val roomWelcome = parcel.readString()
            val watcherList = parcel.readString()
            val watcherNum = parcel.readString()
            val isGroupMember = parcel.readString()
            // The JSON default of "1" plays no part here; the value comes from whatever
            // writeToParcel wrote.
            val groupMemberNum = parcel.readString()
            val age = parcel.readString()
            val height = parcel.readString()
            val city = parcel.readString()
            val signature = parcel.readString()
            val hasFreeTimes = parcel.readString()
            val livingStatus = parcel.readString()
            val pushUrl = parcel.readString()
            // The two gift counts are read as ints in the same slots where writeToParcel used
            // writeInt, before the two gift records.
            val heartbeatGiftNum = parcel.readInt()
            val goodOpinionGiftNum = parcel.readInt()
            val heartbeatGift = GiftItemBean.CREATOR.createFromParcel(parcel)
            val goodOpinionGift = GiftItemBean.CREATOR.createFromParcel(parcel)
            // Pairs with writeStringList below. It returns null only when a negative length was
            // written, which a non-null onlineUser list never produces, so the later !! holds for
            // parcels from writeToParcel.
            val onlineUser = parcel.createStringArrayList()
            val videoWidth = parcel.readInt()
            val videoHeight = parcel.readInt()
            val videoBitrate = parcel.readInt()
            // Uses the same count-then-records scheme as anchorList, but the items are read
            // through LiveBannerItem's companion.
            val activityListCount = parcel.readInt()
            val activityList = mutableListOf<LiveBannerItem>().apply {
                repeat(activityListCount) {
                    add(LiveBannerItem.createFromParcel(parcel))
                }
            }
            // checkMinutes sits directly after the banner records, so it lands correctly only if
            // the banner count and each banner's three strings were all read correctly.
            val checkMinutes = parcel.readInt()
            val starLivingUrl = parcel.readString()
            val alertShareWindow = parcel.readString()
            val livingRankTitle = parcel.readString()
            val isFirstJoinRoom = parcel.readString()
            val antiFraud = parcel.readString()
            val antiFraudContent = parcel.readString()
            val platformNotifyContent = parcel.readString()
            val canViewProfile = parcel.readString()
            val roseRedPackSwitch = parcel.readString()
            val liveRoomPkType = parcel.readString()
            val canOpenGame = parcel.readString()
            val customSource = parcel.readString()
            val pkEndTime = parcel.readString()
            val pkId = parcel.readString()
            val pkStep = parcel.readString()
            val twoLiveRoomPkMatchSuccess = parcel.readString()
            val twoLiveRoomPkId = parcel.readString()
            val twoRoomPkTime = parcel.readString()
            val canShowTwoRoomPk = parcel.readString()
            val twoRoomPkStartTime = parcel.readString()
            val twoRoomPkEndTime = parcel.readString()
            // Arguments are positional and must follow the constructor's parameter order. Many
            // neighbours are Strings, so a swap would still compile and would silently mix up
            // fields.
            return LiveRoomInfoBean(
                anchorList,
                femaleOnlineData,
                maleOnlineData,
                roomId!!,
                roomType!!,
                groupId!!,
                chatroomId!!,
                roomName!!,
                roomToken!!,
                roomWelcome!!,
                watcherList!!,
                watcherNum!!,
                isGroupMember!!,
                groupMemberNum!!,
                age!!,
                height!!,
                city!!,
                signature!!,
                hasFreeTimes!!,
                livingStatus!!,
                pushUrl!!,
                heartbeatGiftNum,
                goodOpinionGiftNum,
                heartbeatGift,
                goodOpinionGift,
                onlineUser!!,
                videoWidth,
                videoHeight,
                videoBitrate,
                activityList,
                checkMinutes,
                starLivingUrl!!,
                alertShareWindow!!,
                livingRankTitle!!,
                isFirstJoinRoom!!,
                antiFraud!!,
                antiFraudContent!!,
                platformNotifyContent!!,
                canViewProfile!!,
                roseRedPackSwitch!!,
                liveRoomPkType!!,
                canOpenGame!!,
                customSource!!,
                pkEndTime!!,
                pkId!!,
                pkStep!!,
                twoLiveRoomPkMatchSuccess!!,
                twoLiveRoomPkId!!,
                twoRoomPkTime!!,
                canShowTwoRoomPk!!,
                twoRoomPkStartTime!!,
                twoRoomPkEndTime!!,
            )
        }

        /**
         * Required by Parcelable.Creator so the platform can allocate typed arrays of this bean;
         * the slots start as null.
         */
        override fun newArray(size: Int): Array<LiveRoomInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0, so no special content flags such as a file descriptor are reported for this
    // object.
    override fun describeContents(): Int {
        return 0
    }

    // Defines the wire order that createFromParcel mirrors. The flags are passed unchanged to
    // every nested writer.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size is written first so the reader knows how many item records to consume.
        out.writeInt(anchorList.size)
        anchorList.forEach { item ->
            item.writeToParcel(out, flags)
        }
        // Nested objects are written inline with no null marker, because the properties are
        // non-null and the reader calls their creators unconditionally.
        femaleOnlineData.writeToParcel(out, flags)
        maleOnlineData.writeToParcel(out, flags)
        out.writeString(roomId)
        out.writeString(roomType)
        out.writeString(groupId)
        out.writeString(chatroomId)
        out.writeString(roomName)
        out.writeString(roomToken)
        out.writeString(roomWelcome)
        out.writeString(watcherList)
        out.writeString(watcherNum)
        out.writeString(isGroupMember)
        out.writeString(groupMemberNum)
        out.writeString(age)
        out.writeString(height)
        out.writeString(city)
        out.writeString(signature)
        out.writeString(hasFreeTimes)
        out.writeString(livingStatus)
        out.writeString(pushUrl)
        out.writeInt(heartbeatGiftNum)
        out.writeInt(goodOpinionGiftNum)
        heartbeatGift.writeToParcel(out, flags)
        goodOpinionGift.writeToParcel(out, flags)
        // Writes the list length followed by each string, which is the layout
        // createStringArrayList expects.
        out.writeStringList(onlineUser)
        out.writeInt(videoWidth)
        out.writeInt(videoHeight)
        out.writeInt(videoBitrate)
        // The banner count is followed by three strings per banner. For example, one banner writes
        // 1, then imageUrl, jumpUrl and jumpType.
        out.writeInt(activityList.size)
        activityList.forEach { item ->
            item.writeToParcel(out, flags)
        }
        out.writeInt(checkMinutes)
        out.writeString(starLivingUrl)
        out.writeString(alertShareWindow)
        out.writeString(livingRankTitle)
        out.writeString(isFirstJoinRoom)
        out.writeString(antiFraud)
        out.writeString(antiFraudContent)
        out.writeString(platformNotifyContent)
        out.writeString(canViewProfile)
        out.writeString(roseRedPackSwitch)
        out.writeString(liveRoomPkType)
        out.writeString(canOpenGame)
        out.writeString(customSource)
        out.writeString(pkEndTime)
        out.writeString(pkId)
        out.writeString(pkStep)
        out.writeString(twoLiveRoomPkMatchSuccess)
        out.writeString(twoLiveRoomPkId)
        out.writeString(twoRoomPkTime)
        out.writeString(canShowTwoRoomPk)
        out.writeString(twoRoomPkStartTime)
        out.writeString(twoRoomPkEndTime)
    }

    /**
     * 女士在线数据
     */
    data class FemaleOnlineData(
        @SerializedName("applyNum")
        var applyNum: Int = 0,
        @SerializedName("onlineNum")
        var onlineNum: Int = 0,
    ) : Parcelable {
        /**
         * The companion is named CREATOR for the same platform lookup as the outer class.
         */
        companion object CREATOR : Parcelable.Creator<FemaleOnlineData> {
            override fun createFromParcel(parcel: Parcel): FemaleOnlineData {
                // Kotlin evaluates arguments left to right, so the first readInt fills applyNum
                // and the second fills onlineNum. For example, applyNum 3 and onlineNum 5 are
                // written as 3, 5 and read back the same way.
                return FemaleOnlineData(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<FemaleOnlineData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the argument order in createFromParcel above, with
         * applyNum first.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(applyNum)
            out.writeInt(onlineNum)
        }
    }

    /**
     * 男士在线数据
     */
    data class MaleOnlineData(
        @SerializedName("applyNum")
        var applyNum: Int = 0,
        @SerializedName("onlineNum")
        var onlineNum: Int = 0,
    ) : Parcelable {
        /**
         * This creator mirrors FemaleOnlineData's: two ints with no count or marker.
         */
        companion object CREATOR : Parcelable.Creator<MaleOnlineData> {
            override fun createFromParcel(parcel: Parcel): MaleOnlineData {
                // The left-to-right argument evaluation maps the first int to applyNum and the
                // second to onlineNum.
                return MaleOnlineData(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<MaleOnlineData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order must stay aligned with createFromParcel; swapping these lines would swap the
         * two counts after a round trip.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(applyNum)
            out.writeInt(onlineNum)
        }
    }

    /**
     * 直播间 banner item
     */
    data class LiveBannerItem(
        @SerializedName("imageUrl")
        var imageUrl: String = "",
        @SerializedName("jumpUrl")
        var jumpUrl: String = "",
        @SerializedName("jumpType")
        var jumpType: String = "",
    ) : Parcelable {
        /**
         * Called directly by the outer createFromParcel for each banner, so it must consume
         * exactly the three strings that writeToParcel emits.
         */
        companion object CREATOR : Parcelable.Creator<LiveBannerItem> {
            override fun createFromParcel(parcel: Parcel): LiveBannerItem {
                val imageUrl = parcel.readString()
                val jumpUrl = parcel.readString()
                val jumpType = parcel.readString()
                // The !! throws NullPointerException if any slot held a null string. Values
                // written from these non-null properties round-trip without that.
                return LiveBannerItem(imageUrl!!, jumpUrl!!, jumpType!!)
            }

            override fun newArray(size: Int): Array<LiveBannerItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The string order here fixes the read order in the creator: imageUrl, then jumpUrl, then
         * jumpType.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(imageUrl)
            out.writeString(jumpUrl)
            out.writeString(jumpType)
        }
    }
}
