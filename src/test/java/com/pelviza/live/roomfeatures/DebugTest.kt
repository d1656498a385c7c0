package com.pelviza.live.roomfeatures

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import org.junit.Test
import unnamed.RoomListener

class DebugTest : FeatureTestBase() {
    @Test
    fun debug() {
        person("20153", "小雨", "2")
        person("20154", "阿哲", "1", 10)
        person("20155", "老王", "1")
        val gold = liveRoom("GLODSEVENANGEL", "20153")
        val pack = callAs("20155", "api/redPack/sendRoseRedPack", mapOf("roomName" to gold.get("roomId").asString, "id" to "1"))
        println("DBG pack: $pack")
        val room = enter<LiveAngelForAudienceActivity>(gold, "20154")
        println("DBG status: " + callAs("20154", "api/liveRoom/redPackStatus", mapOf("roomId" to gold.get("roomId").asString)))
        receiveRoomEvent(room.getChatRoomId(), "20155", RoomListener.EVENT_CHAT, mapOf("messageType" to -5,
            "giftId" to 20, "giftName" to "玫瑰", "giftNum" to 1, "giftPlayType" to "DOUBLEHIT", "toUserId" to "20153",
            "userId" to "20155", "nickName" to "老王", "chatroomId" to room.getChatRoomId()))
        settle(1000)
        val float = room.mBinding.redFloat.floatRootView
        println("DBG float vis=" + float.visibility + " lines=" + chatLines(room).size + " result=" + room.getLiveViewModel().getRedPackResult().value)
        println("DBG top=" + ActivityUtils.getTopActivity())
        float.performClick()
        settle()
        println("DBG frags=" + room.supportFragmentManager.fragments)
    }
}
