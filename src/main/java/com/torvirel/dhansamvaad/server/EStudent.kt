/*
 * Holds a student record as Gson builds it from a JSON string and maps it onto a local
 * StudentProfile. The nested role, state, district, level and topic objects stay as raw
 * JsonObjects, and only their id values are read, through private getters that item alone uses.
 * postDOB turns the stored birth date string into a midnight UTC timestamp string. parseStudent is
 * the entry point that turns a JSON string into an instance.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Calendar
import com.torvirel.dhansamvaad.activity.entity.StudentProfile
import app.ui.AppUtils

/**
 * Student record filled by Gson from server JSON. The item property converts it to a local
 * StudentProfile.
 */
class EStudent {

    var id: Int = 0
    /**
     * Kept as raw JSON; only its id key is read, by roleId.
     */
    var role: JsonObject? = null
    var name: String = ""
    var username: String = ""
    var password: String = ""
    var mobile: String = ""
    var email: String = ""
    var gender: String = ""
    var dateOfBirth: String = ""
    var state: JsonObject? = null
    var district: JsonObject? = null
    var level: JsonObject? = null
    var topic: JsonObject? = null
    var dateCreated: String = ""
    var passwordExpired: Boolean = false
    var accountExpired: Boolean = false
    var accountLocked: Boolean = false
    var enabled: Boolean = false

    /**
     * Returns an empty string when AppUtils.parseDate yields null. The fields are not zero-padded,
     * so year 2001, MONTH 2 and day 5 give 2001-3-5T00:00:00Z.
     */
    val postDOB: String
        get() {
            val dob = AppUtils.parseDate(dateOfBirth) ?: return ""
            // Calendar months are zero-based
            return "${dob[Calendar.YEAR]}-${dob[Calendar.MONTH] + 1}-${dob[Calendar.DAY_OF_MONTH]}T00:00:00Z"
        }

    /**
     * A new StudentProfile is built on every read, so edits to it do not flow back here. Nested
     * references are flattened to ids, which are 0 when absent.
     */
    val item: StudentProfile
        get() = StudentProfile().also { it ->
            it.id = id
            it.name = name
            it.username = username
            it.password = password
            it.mobile = mobile
            it.email = email
            it.gender = gender
            it.dateOfBirth = dateOfBirth
            it.stateId = stateId
            it.districtId = districtId
            it.levelId = levelId
            it.topicId = topicId
            it.roleId = roleId
            it.dateCreated = dateCreated
            it.passwordExpired = passwordExpired
            it.accountExpired = accountExpired
            it.accountLocked = accountLocked
            it.enabled = enabled
        }

    companion object EStudentDeserializer {
        /**
         * One shared Gson instance serves every parse call.
         */
        private val gSon: Gson = Gson()
        /**
         * Keys missing from the JSON keep the defaults declared above, because Gson builds the
         * object through the no-arg constructor.
         */
        fun parseStudent(jsonString: String): EStudent {
            return gSon.fromJson(jsonString, EStudent::class.java)
        }
    }

    override fun toString(): String {
        // Level, topic, the creation date and the account flags are left out of this text.
        return "EStudent(id=$id, name='$name', username='$username', password='$password', mobile='$mobile', email='$email', gender='$gender', dateOfBirth='$dateOfBirth', state=$state, district=$district, role=$role)"
    }

    /**
     * A null object, or one without an id key, yields 0; the four getters below follow the same
     * rule.
     */
    private val stateId: Int get() = state?.get("id")?.asInt ?: 0
    private val districtId: Int get() = district?.get("id")?.asInt ?: 0
    private val levelId: Int get() = level?.get("id")?.asInt ?: 0
    private val topicId: Int get() = topic?.get("id")?.asInt ?: 0
    private val roleId: Int get() = role?.get("id")?.asInt ?: 0
}
