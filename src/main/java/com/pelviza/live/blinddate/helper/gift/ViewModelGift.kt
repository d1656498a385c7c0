/*
 * Wraps two remote gift services for a live room and republishes each reply through a LiveData
 * field that screens observe. Each public method builds a parameter map, passes the call to the
 * base class's request, and in the success lambda posts the returned bean, a wrapper built from
 * its own arguments, or true. Six loaders (prop, normal, package, stroke, vehicle, bubble) share
 * giftDisplayLiveData, so whichever reply is posted last is the one observers see. The song room,
 * queue, overtake price, wish and angel rank methods each post to their own field.
 */
package com.pelviza.live.blinddate.helper.gift

import androidx.lifecycle.MutableLiveData
import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.OverTakePriceBean
import com.pelviza.live.blinddate.entity.SendGiftPacket
import com.pelviza.live.blinddate.entity.gift.GiftDisplayBean
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.ktv.ChooseSongGiftBean
import com.pelviza.live.blinddate.entity.ktv.ChooseSongItemGift
import com.pelviza.live.blinddate.entity.ktv.ChosenSongListBean
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.entity.ktv.SongOperateWrapper
import com.pelviza.live.blinddate.entity.live.AngelRankItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.wish.WishItem
import java.io.Serializable
import unnamed.GiftApi
import unnamed.GiftPayApi
import unnamed.ServiceLocator
import unnamed.SingOperateType

class ViewModelGift : BaseViewModel() {

    /**
     * Both services come from the same ServiceLocator instance; giftPayApi is used only by
     * sendGift, and every other call goes through giftApi.
     */
    private val giftApi = ServiceLocator.Companion.getInstance().create(GiftApi::class.java)
    private val giftPayApi = ServiceLocator.Companion.getInstance().create(GiftPayApi::class.java)
    /**
     * Shared target of propGiftList, requestGiftNormal, requestGiftPackage, strokeGiftList,
     * vehicle and decorateBubble. An observer cannot tell from the value alone which of these
     * produced it.
     */
    val giftDisplayLiveData = MutableLiveData<GiftDisplayBean>()

    fun propGiftList() {
        request({ giftApi.getPropGiftList() }, { giftDisplayLiveData.postValue(it) }, false)
    }

    fun requestGiftNormal(gameStatus: String) {
        // Only the exact string "1" adds giftListScene=2. For example "0", "" or "2" all send an
        // empty map.
        val params: Map<String, String> =
            if (gameStatus == "1") mutableMapOf("giftListScene" to "2") else emptyMap()
        request({
            giftApi.requestGiftNormal(params)
        }, {
            giftDisplayLiveData.postValue(it)
        }, false)
    }

    fun requestGiftPackage() {
        request({ giftApi.requestGiftPackage() }, { giftDisplayLiveData.postValue(it) }, false)
    }

    val sendGiftPacketLiveData = MutableLiveData<SendGiftPacket>()

    fun sendGift(giftBean: GiftItemBean, receiverInfo: ShortUserInfo, liveRoomName: String) {
        // Values are typed Serializable because toUserId is an array, not a string; the other
        // entries are plain strings or the bean's fields.
        val params = mutableMapOf<String, Serializable>()
        params["giftId"] = giftBean.giftId
        params["giftNum"] = giftBean.giftNum
        params["roomName"] = liveRoomName
        params["giftType"] = "NOTFREE"
        // Always a one-element array holding the single receiver's id.
        params["toUserId"] = arrayOf(receiverInfo.userId)
        params["addFriend"] = "0"
        params["sendGiftScene"] = "SINGROOMCHOOSESONG"
        request({ giftPayApi.sendGift(params) }, {
            // The packet combines the caller's gift and receiver with the wish, PK and game flags
            // read from the reply, and the reply itself. Scene and gift type repeat the constants
            // sent above, and the third argument is always an empty string.
            sendGiftPacketLiveData.postValue(
                SendGiftPacket(
                    giftBean,
                    receiverInfo,
                    "",
                    "SINGROOMCHOOSESONG",
                    "NOTFREE",
                    it.isWishGift,
                    it.isPking,
                    it.isGameGift,
                    it
                )
            )
        })
    }

    fun strokeGiftList() {
        request({ giftApi.getStrokeGiftList() }, { giftDisplayLiveData.postValue(it) }, false)
    }

    fun vehicle() {
        request({ giftApi.getGiftListByType(mapOf("giftType" to "VEHICLE")) }, { giftDisplayLiveData.postValue(it) }, false)
    }

    fun changeChooseSongGift(roomName: String, giftId: String) {
        val params = mutableMapOf<String, String>()
        params["roomName"] = roomName
        params["giftId"] = giftId
        // Posts true only from the success lambda, so nothing is posted to this field when the
        // request does not succeed.
        request({ giftApi.changeChooseSongGift(params) }, { changeChooseSongLiveData.postValue(true) })
    }

    val changeChooseSongLiveData = MutableLiveData<Boolean>()

    //点歌列表
    fun chooseSongGiftList(roomName: String) {
        request({ giftApi.getChooseSongGiftList(mutableMapOf("roomName" to roomName)) }, { chooseSongGiftLiveData.postValue(it) }, false)
    }

    val chooseSongGiftLiveData = MutableLiveData<ChooseSongGiftBean>()

    //已点歌曲
    fun chosenSongList(roomName: String) {
        request({ giftApi.getChosenSongList(mutableMapOf("roomName" to roomName)) }, { chosenSongListLiveData.postValue(it) }, false)
    }

    val chosenSongListLiveData = MutableLiveData<ChosenSongListBean>()

    //装饰气泡
    fun decorateBubble() {
        request({ giftApi.getGiftListByType(mapOf("giftType" to "BUBBLE")) }, { giftDisplayLiveData.postValue(it) }, false)
    }

    //获取用户所在点歌房信息！！！
    fun getChooseSongGift(roomName: String) {
        request({ giftApi.getChooseSongGift(mutableMapOf("roomName" to roomName)) }, { chooseSongItemLiveData.postValue(it) }, false)
    }

    val chooseSongItemLiveData = MutableLiveData<ChooseSongItemGift>()
    val liveMemberMusicLiveData = MutableLiveData<List<LiveMemberMusicEntity>>()
    /**
     * page is sent as an Int, which is why the map is typed Any. searchKey is left out entirely
     * when empty, so getSongList("hot", 1) sends just type and page.
     */
    fun getSongList(type: String, page: Int, searchKey: String = "") {
        val map = mutableMapOf<String, Any>()
        map["type"] = type
        map["page"] = page
        if (searchKey.isNotEmpty()) map["searchKey"] = searchKey
        request({ giftApi.getSongList(map) }, { liveMemberMusicLiveData.postValue(it) }, false)
    }

    //点歌
    val singOperateLiveData = MutableLiveData<SongOperateWrapper>()
    fun singOperate(
        roomName: String,
        songCode: String,
        singOperate: SingOperateType,
        chooseId: String = "",
        singerUserId: String = "",
        entity: LiveMemberMusicEntity? = null
    ) {
        val map = mutableMapOf<String, String>()
        map["songCode"] = songCode
        map["singOperate"] = singOperate.value
        map["roomName"] = roomName
        // An empty chooseId is sent as "0". The wrapper posted below still carries the caller's
        // original empty string, not "0".
        if (chooseId.isNotEmpty()) map["chooseId"] = chooseId else map["chooseId"] = "0"
        // Unlike chooseId, an empty singerUserId is omitted from the request instead of being
        // defaulted.
        if (singerUserId.isNotEmpty()) map["singerUserId"] = singerUserId
        request({ giftApi.singOperate(map) }, {
            // The wrapper echoes this call's own arguments rather than anything from the reply, so
            // observers learn which song and operation succeeded. entity may be null.
            singOperateLiveData.postValue(
                SongOperateWrapper(
                    songCode,
                    singOperate.value,
                    chooseId,
                    singerUserId,
                    entity
                )
            )
        })
    }

    //排麦抢等数据查询
    fun getSingQueueData(roomName: String) {
        request(
            { giftApi.getSingQueueData(mutableMapOf("roomName" to roomName)) },
            { singQueueLiveData.postValue(it) },
            false
        )
    }

    //获取抢等价格
    fun getOvertakePrice(roomName: String) {
        request({ giftApi.getOvertakePrice(mutableMapOf("roomName" to roomName)) }, { overTakePriceLiveData.postValue(it) }, false)
    }

    //设置抢等价格
    fun setOverTakePrice(price: Int, roomName: String) {
        val map = mutableMapOf<String, Any>()
        map["price"] = price
        map["roomName"] = roomName
        // price stays an Int in the Any-typed map. The success flag carries no price, so callers
        // must reload it with getOvertakePrice.
        request({ giftApi.setOverTakePrice(map) }, { overTakeSuccessLiveData.postValue(true) })
    }

    //设置排麦抢等状态
    fun setSingQueueData(roomName: String, position: String) {
        val map = mutableMapOf<String, String>()
        map["roomName"] = roomName
        map["position"] = position
        request({ giftApi.setSingQueueData(map) }, { singQueueSetLiveData.postValue(true) })
    }

    val overTakePriceLiveData = MutableLiveData<OverTakePriceBean>()
    val overTakeSuccessLiveData = MutableLiveData<Boolean>()
    /**
     * Queue data arrives as an untyped string-to-string map; consumers must know its keys.
     */
    val singQueueLiveData = MutableLiveData<HashMap<String, String>>()
    val singQueueSetLiveData = MutableLiveData<Boolean>()

    //心愿
    val wishListLiveData = MutableLiveData<List<WishItem>>()
    val wishSetLiveData = MutableLiveData<Boolean>()

    /** The wishes [userId] (the room's anchor) set in [roomName], with how far each has come. */
    fun requestWishList(roomName: String, userId: String) {
        request({ giftApi.getWishList(mapOf("roomName" to roomName, "userId" to userId)) }, { wishListLiveData.postValue(it) }, false)
    }

    /** Replaces the current user's wishes in [roomName]: each wish is a gift and how many are wanted, a kept one with its wishId. */
    fun setWishList(roomName: String, wishes: List<WishItem>) {
        // Only wishId, giftId and needNum of each WishItem are sent; any other fields of the item
        // are dropped. The list keeps the caller's order.
        val wishList = wishes.map { mapOf("wishId" to it.wishId, "giftId" to it.giftId, "needNum" to it.needNum) }
        request({ giftApi.setWishList(mapOf("roomName" to roomName, "wishList" to wishList)) }, { wishSetLiveData.postValue(true) })
    }

    //天使榜
    val angelRankLiveData = MutableLiveData<List<AngelRankItem>>()

    /** The givers of [roomId] ranked as angels; [angelModel] is the room's angel mode ("0" when none). */
    fun requestAngelRank(roomId: String, angelModel: String) {
        // Keyed by roomId, while the other room calls in this class send roomName.
        request({ giftApi.getAngelRankList(mapOf("roomId" to roomId, "angelModel" to angelModel)) }, { angelRankLiveData.postValue(it) }, false)
    }
}
