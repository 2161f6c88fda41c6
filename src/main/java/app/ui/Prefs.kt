/*
 * Keeps app settings in one private SharedPreferences file, opened the first time the object is
 * used. Opening it reads ApplicationBase.mContext, so that context must be set before any access.
 * Reads use fixed defaults of 0, null and false, so an unset key looks like zero, and typed
 * properties such as userId are built on them. Writes share one editor and apply each change at
 * once. The last fragment is stored together with the id of the last screen, so it is read back
 * only for that same screen.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.torvirel.dhansamvaad.ApplicationBase

object Prefs {
    val prefs: SharedPreferences
    val editor: SharedPreferences.Editor

    init {
        val context = ApplicationBase.mContext
        prefs = context.getSharedPreferences("FindChillPREF", Context.MODE_PRIVATE)
        editor = prefs.edit()
        editor.apply()
    }

    /**
     * Throws NoSuchElementException when the stored id matches no ActivityId; with none set it
     * is Default (0).
     */
    val lastActivity: ActivityId
        get() = ActivityId.values().first { it.id == getInt("LastActivity") }

    // Stored as "activityId#$#fragmentId"; only valid for the current last activity
    val lastFragment: FragmentId
        get() {
            // For example, "4#$#7" while lastActivity is Main(4) gives Quiz. Once lastActivity
            // becomes Loading(3), the same value gives Dashboard.
            val pair = getString("LastFragment")?.split("#\$#")
            return if (pair != null && pair[0].toInt() == lastActivity.id) FragmentId.values().first { it.id == pair[1].toInt() }
            else FragmentId.Dashboard
        }

    val languageId: Int
        get() = getInt("languageId")

    val userId: Int
        get() = getInt("userId")

    /**
     * The stored Base64 text is decoded back to the address, and an unset key gives null.
     */
    val email: String?
        get() = getString("email")?.toByteArray()?.let { Base64.decode(it, 0) }?.let { String(it) }

    fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    fun getInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun setRegistered(value: Boolean) {
        setBoolean("isRegistered", value)
    }

    fun setGotStateDistrict(value: Int) {
        setInt("gotStateDistrict", value)
    }

    fun setMobNo(value: String) {
        setString(
            "mobNo", when {
                // An empty value stores null, which SharedPreferences treats as removing the key,
                // so a later getString returns null.
                value.isEmpty() -> null
                else -> String(Base64.encode(value.toByteArray(), 0))
            }
        )
    }

    fun setEmail(value: String) {
        setString(
            "email", when {
                value.isEmpty() -> null
                else -> String(Base64.encode(value.toByteArray(), 0))
            }
        )
    }

    fun setUserId(value: Int) {
        setInt("userId", value)
    }

    fun setUserJson(value: String) {
        setString("userJson", when {
            value.isEmpty() -> null
            else -> value
        })
    }

    fun setLastActivity(value: ActivityId) {
        setInt("LastActivity", value.id)
    }

    fun setLastFragment(value: FragmentId) {
        // lastActivity is read at write time, so setLastActivity must be called first. Otherwise
        // the fragment is tagged with the old screen and lastFragment ignores it.
        setString("LastFragment", lastActivity.id.toString() + "#\$#" + value.id)
    }

    fun setBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun setInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    fun setString(key: String, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }
}

/** The screen last shown, stored under "LastActivity". */
enum class ActivityId(val id: Int) {
    Default(0), OnBoarding(2), Loading(3), Main(4)
}

/** The fragment last shown, stored under "LastFragment"; Dashboard is shown as Home. */
enum class FragmentId(val id: Int) {
    Dashboard(1), Login(2), Register(3), Home(4), Level(5), Content(6), Quiz(7), ViewAnswers(8),
    Language(9), ScoreboardLevel(10), ScoreboardTopic(11), ContactUs(12)
}
