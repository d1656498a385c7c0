package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * App key/value store on SharedPreferences. Strings, booleans and numbers are kept as such;
 * any other object is kept as JSON. Reads convert between the stored and the asked type where
 * they can and fall back to the default otherwise.
 */
object PreferenceStore {
    private val gson = Gson()
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putString(key, value.toString())
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }

    @JvmStatic
    @JvmOverloads
    fun get(key: String, default: String = ""): String = prefs.all[key]?.toString() ?: default

    @JvmStatic
    fun get(key: String, default: Boolean): Boolean = when (val value = prefs.all[key]) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull() ?: default
        else -> default
    }

    @JvmStatic
    fun get(key: String, default: Long): Long = when (val value = prefs.all[key]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: default
        else -> default
    }

    @JvmStatic
    fun get(key: String, default: Double): Double = when (val value = prefs.all[key]) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull() ?: default
        else -> default
    }

    /** An object stored as JSON, read as [type]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, default: T, type: Type): T {
        val value = prefs.all[key] ?: return default
        if (value !is String || type == String::class.java) return value as T
        return try {
            gson.fromJson<T>(value, type) ?: default
        } catch (e: Exception) {
            default
        }
    }

    inline fun <reified T> get(key: String, default: T): T = get(key, default, object : TypeToken<T>() {}.type)
}
