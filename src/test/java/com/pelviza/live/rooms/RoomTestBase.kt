package com.pelviza.live.rooms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelviza.live.AppTest
import com.pelviza.live.OtherPhone
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.live.BlindListFragment
import com.pelviza.live.blinddate.page.live.BlindNavFragment
import com.pelviza.live.blinddate.databinding.FragmentBlindListBinding
import android.content.Intent
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.LiveChatView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Before
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import unnamed.RoomListener
import unnamed.RtcEngineHolder

/** Steps shared by the room tests: the Blind tab's list pages, list rows, and rooms in the server's store. */
abstract class RoomTestBase : AppTest() {

    /** The main screen on its Blind tab, with the list page of [type] loaded. */
    fun blindList(type: String = "BLINDDATE"): Pair<MainActivity, BlindListFragment> {
        val main = start<MainActivity>()
        val nav = main.supportFragmentManager.fragments.filterIsInstance<BlindNavFragment>().single()
        val page = nav.childFragmentManager.fragments.filterIsInstance<BlindListFragment>()
            .single { it.arguments?.getString("roomTypeFilter") == type }
        await { page.mRooms.any { it.messageType == 0 } }
        return main to page
    }

    /** The screen [from] asks to open next, waiting for network answers meanwhile. */
    fun awaitNext(from: android.app.Activity): Intent? {
        var next: Intent? = null
        await { next = nextScreen(from); next != null }
        return next
    }

    /** [userId] taps the card of room [roomId] on the Blind tab's [list] page; the screen the tap asks for. */
    fun tapRoom(userId: String, roomId: String, list: String = "BLINDDATE"): Intent {
        loginAs(userId)
        val (main, page) = blindList(list)
        await { page.mRooms.any { it.roomId == roomId } }
        click(page.getBinding().row(page.mRooms.indexOfFirst { it.roomId == roomId }))
        return awaitNext(main)!!
    }

    /** [userId] enters room [roomId] from its card on the Blind tab. */
    fun <A : BaseLiveActivity> enterRoom(userId: String, roomId: String): A = open(tapRoom(userId, roomId))

    fun FragmentBlindListBinding.row(position: Int): View = recyclerView.row(position)

    /** The item view at [position] after a layout pass (one that starts at it when an earlier row fills the view). */
    fun RecyclerView.row(position: Int): View {
        for (pass in 0..1) {
            if (pass == 1) scrollToPosition(position)
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 720, measuredHeight)
            findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        }
        throw AssertionError("no row $position")
    }

    fun room(roomId: String): JsonObject = store.rooms.map { it.asJsonObject }.single { it.get("roomId").asString == roomId }

    /** A live room of [type] owned by [ownerId], added to the server's store. */
    fun newRoom(type: String, ownerId: String): JsonObject {
        val id = (store.rooms.maxOf { it.asJsonObject.get("roomId").asInt } + 1).toString()
        val room = JsonObject().apply {
            addProperty("roomId", id)
            addProperty("roomName", (100000 + id.toInt()).toString())
            addProperty("roomType", type)
            addProperty("title", "test $type")
            addProperty("ownerId", ownerId)
            addProperty("livingStatus", "LIVING")
            add("seats", JsonArray())
        }
        store.rooms.add(room)
        return room
    }

    private val openRooms = ArrayList<ActivityController<out BaseLiveActivity>>()

    /** Opens the room screen the intent names, as its caller built the intent, and lets the joins and first loads arrive. */
    @Suppress("UNCHECKED_CAST")
    fun <A : BaseLiveActivity> open(intent: Intent): A {
        val screen = Class.forName(intent.component!!.className) as Class<A>
        val controller = Robolectric.buildActivity(screen, intent).setup()
        openRooms.add(controller)
        settle(1500)
        return controller.get()
    }

    /** [room] under a full-screen screen while [over] runs (paused and stopped, as Android does), then on top again. */
    fun covered(room: BaseLiveActivity, over: () -> Unit) {
        val controller = openRooms.single { it.get() === room }
        controller.pause().stop()
        over()
        controller.restart().start().resume()
        settle()
    }

    private lateinit var savedRooms: JsonArray
    private lateinit var savedUsers: Map<String, JsonObject>

    /** The server's rooms and users as they were before the test, for the tests of other areas. */
    @Before
    fun saveStore() {
        savedRooms = store.rooms.deepCopy()
        savedUsers = store.users.mapValues { it.value.deepCopy() }
    }

    /** Rooms still open at the end of a test are left, as when their screens end (RTC channel, IM chat room); the store is put back. */
    @After
    fun leaveOpenRooms() {
        openRooms.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        openRooms.clear()
        settle()
        synchronized(store) {
            while (store.rooms.size() > 0) store.rooms.remove(0)
            store.rooms.addAll(savedRooms)
            store.users.clear()
            store.users.putAll(savedUsers)
        }
    }

    /** The chat lines [room] shows. */
    fun chatLines(room: BaseLiveActivity): List<LiveChatBean> {
        val chat = room.findViewById<LiveChatView>(R.id.liveChatView)
        @Suppress("UNCHECKED_CAST")
        return ((chat.getChildAt(0) as RecyclerView).adapter as RecyclerViewCommonAdapter<LiveChatBean>).data
    }

    /** The RTC channel the app's engine is in (read from the RTC stand-in), or null. */
    fun rtcChannel(): String? {
        val field = RtcEngine::class.java.getDeclaredField("channel").apply { isAccessible = true }
        return field.get(RtcEngineHolder.getRtcEngine()) as String?
    }

    /** Whether the app's engine captures the camera (read from the RTC stand-in). */
    fun rtcCameraOn(): Boolean {
        val field = RtcEngine::class.java.getDeclaredField("localVideoEnabled").apply { isAccessible = true }
        return field.get(RtcEngineHolder.getRtcEngine()) as Boolean
    }

    fun members(roomId: String): List<String> = room(roomId).getAsJsonArray("members")?.map { it.asString } ?: emptyList()

    /** Calls the server as [userId] would from their own phone; returns the answer's envelope. */
    fun callAs(userId: String, path: String, body: Map<String, Any>): JsonObject {
        val user = store.users[userId]!!
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("userToken", store.issueToken(user))
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    /** [userId] says [line] in chat room [chatRoomId] from their own phone (a chat line event). */
    fun chatAs(userId: String, chatRoomId: String, line: Map<String, Any>) = OtherPhone(server, userId).use {
        it.joinChatRoom(chatRoomId)
        it.sendText(4, chatRoomId, RoomListener.eventJson(RoomListener.EVENT_CHAT, line))
    }

    /** Another phone in RTC channel [channel], listening: it records who publishes and what the publishers do with mic and camera. */
    class RtcPeer(channel: String) : IRtcEngineEventHandler() {
        val audioMuted = HashMap<Int, Boolean>()
        val videoEnabled = HashMap<Int, Boolean>()
        val wentOffline = HashSet<Int>()
        val joined = HashSet<Int>()
        private val engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "peer", this)

        init {
            engine.joinChannel("", channel, 99999, ChannelMediaOptions())
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            audioMuted[uid] = muted
        }

        override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
            videoEnabled[uid] = enabled
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            joined.add(uid)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            wentOffline.add(uid)
        }

        fun leave() {
            engine.leaveChannel()
            RtcEngine.destroy()
        }
    }
}
