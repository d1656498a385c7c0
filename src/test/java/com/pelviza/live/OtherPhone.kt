package com.pelviza.live

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelviza.live.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The IM client on another person's phone: it signs in at the server stand-in with [userId]'s IM token
 * and sends as that user, as that phone's app would ([close] signs it out again).
 */
class OtherPhone(private val server: BackendServer, userId: String) : AutoCloseable {
    private val session = call("im/connect", mapOf("token" to server.store.users[userId]!!.get("imToken").asString)).get("session").asString

    fun joinChatRoom(chatRoomId: String) {
        call("im/joinChatRoom", mapOf("session" to session, "chatRoomId" to chatRoomId))
    }

    /** Sends [text] as a text message to a user (1), a group (3) or a chat room (4). */
    fun sendText(type: Int, targetId: String, text: String) {
        val content = JsonObject().apply { addProperty("content", text) }.toString()
        call("im/send", mapOf("session" to session, "type" to type, "targetId" to targetId, "objectName" to "RC:TxtMsg", "content" to content))
    }

    override fun close() {
        call("im/disconnect", mapOf("session" to session))
    }

    private fun call(path: String, body: Map<String, Any>): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        val answer = connection.inputStream.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
        check(answer.get("code").asInt == 200) { answer.toString() }
        return answer.get("data").asJsonObject
    }
}
