package com.pelviza.live.wallet

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelviza.live.AppTest
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger

/** Steps shared by the wallet tests: fresh users in the store, the payment provider's word, list rows. */
abstract class WalletTestBase : AppTest() {

    /** A new user of the store with [fields], signed in. */
    fun signInNew(vararg fields: Pair<String, Any>): JsonObject {
        val user = newUser(*fields)
        loginAs(user.get("userId").asString)
        return user
    }

    /** A new user of the store with [fields] (numbers, strings or JSON). */
    fun newUser(vararg fields: Pair<String, Any>): JsonObject = synchronized(store) {
        val user = store.newUser(nextId.incrementAndGet().toString())
        for ((key, value) in fields) set(user, key, value)
        user
    }

    fun set(o: JsonObject, key: String, value: Any) = synchronized(store) {
        when (value) {
            is Number -> o.addProperty(key, value)
            is String -> o.addProperty(key, value)
            is Boolean -> o.addProperty(key, value)
            is com.google.gson.JsonElement -> o.add(key, value)
            else -> error("unsupported $value")
        }
    }

    fun str(o: JsonObject, key: String): String = synchronized(store) { o.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: "" }

    fun num(o: JsonObject, key: String): Int = str(o, key).toDoubleOrNull()?.toInt() ?: 0

    /** A wallet record of [kind] (EARN, BILL, CONSUME, WITHDRAW) dated [at]. */
    fun addRecord(user: JsonObject, kind: String, title: String, amount: String, at: LocalDateTime = LocalDateTime.now()) =
        synchronized(store) {
            val records = user.getAsJsonObject("walletRecords") ?: JsonObject().also { user.add("walletRecords", it) }
            val list = records.getAsJsonArray(kind) ?: JsonArray().also { records.add(kind, it) }
            list.add(JsonObject().apply {
                addProperty("title", title)
                addProperty("amount", amount)
                addProperty("dateTime", at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                addProperty("status", "")
                addProperty("statusEnum", "")
                addProperty("cashBalance", "0.00")
            })
        }

    fun orders(user: JsonObject): List<JsonObject> = synchronized(store) {
        user.getAsJsonArray("orders")?.map { it.asJsonObject } ?: emptyList()
    }

    /** What the payment provider reports when [orderId] was paid; answers the server's envelope. */
    fun markPaid(orderId: String): JsonObject {
        val connection = URL(server.baseUrl() + "test/markPaid").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"orderId":"$orderId"}""".toByteArray()) }
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    /** The rows a list shows, after a layout pass. */
    fun rows(list: RecyclerView): List<View> {
        settle(200)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 720, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Every shown text in [view]'s tree, joined by " | ". */
    fun texts(view: View): String {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out.joinToString(" | ")
    }

    /** Waits until [view] reads [expected], else fails with what it reads. */
    fun awaitText(view: TextView, expected: String) {
        if (!await { view.text.toString() == expected }) org.junit.Assert.assertEquals(expected, view.text.toString())
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    companion object {
        private val nextId = AtomicInteger(77000)
    }
}
