/*
 * Parses JSON text into the given class with one shared Gson.
 */
package unnamed

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, cls: Class<T>): T = gson.fromJson(json, cls)
}
