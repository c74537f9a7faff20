package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings, kept in one SharedPreferences file. A value is read with a
 * default of the type it was stored as (Boolean, String, Int, Long or Float).
 */
object KeyValueStore {

    private val prefs: SharedPreferences
        get() = AppContext.context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)

    /** The value stored under [key], or [default] when there is none. */
    fun get(key: String, default: Any): Any = prefs.run {
        when (default) {
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default) ?: default
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("no stored values of type ${default.javaClass.name}")
        }
    }

    fun put(key: String, value: Any) {
        prefs.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("cannot store a ${value.javaClass.name}")
            }
        }.apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
