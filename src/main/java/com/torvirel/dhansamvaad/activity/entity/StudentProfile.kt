package com.torvirel.dhansamvaad.activity.entity

import com.google.gson.JsonObject

/**
 * The signed-in student as the app keeps it; nested server references are held as plain ids.
 */
class StudentProfile {
    var id: Int = 0
    var roleId: Int = 0
    var name: String = ""
    var username: String = ""
    var password: String = ""
    var mobile: String = ""
    var email: String = ""
    var gender: String = ""
    var dateOfBirth: String = ""
    var stateId: Int = 0
    var districtId: Int = 0
    var levelId: Int = 0
    var topicId: Int = 0
    var dateCreated: String = ""
    var passwordExpired: Boolean = false
    var accountExpired: Boolean = false
    var accountLocked: Boolean = false
    var enabled: Boolean = false

    /**
     * The student in the server's form. A new student carries no id; references are sent as
     * {"id": n} objects.
     */
    fun toJson(isNew: Boolean): String {
        val json = JsonObject()
        if (!isNew) json.addProperty("id", id)
        json.add("role", ref(roleId))
        json.addProperty("name", name)
        json.addProperty("username", username)
        json.addProperty("password", password)
        json.addProperty("mobile", mobile)
        json.addProperty("email", email)
        json.addProperty("gender", gender)
        json.addProperty("dateOfBirth", dateOfBirth)
        json.add("state", ref(stateId))
        json.add("district", ref(districtId))
        json.add("level", ref(levelId))
        json.add("topic", ref(topicId))
        json.addProperty("passwordExpired", passwordExpired)
        json.addProperty("accountExpired", accountExpired)
        json.addProperty("accountLocked", accountLocked)
        json.addProperty("enabled", enabled)
        return json.toString()
    }

    private fun ref(refId: Int): JsonObject = JsonObject().also { it.addProperty("id", refId) }
}
