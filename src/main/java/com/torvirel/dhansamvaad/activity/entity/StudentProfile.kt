package com.torvirel.dhansamvaad.activity.entity

import com.torvirel.dhansamvaad.server.EStudent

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
     * The student in the server's form (the request body that HttpHelper sends as JSON). A new student carries no id; references are sent as
     * {"id": n} objects, and the date of birth in EStudent's posting form.
     */
    fun toJson(isNew: Boolean): Map<String, Any> {
        val json = HashMap<String, Any>()
        // Only an existing student sends its id; a new one leaves the key out entirely, rather
        // than sending 0.
        if (!isNew) json["id"] = id
        json["role"] = ref(roleId)
        json["name"] = name
        json["username"] = username
        json["password"] = password
        json["mobile"] = mobile
        json["email"] = email
        json["gender"] = gender
        // A throwaway EStudent only converts the stored date; this profile's own field is left
        // unchanged.
        json["dateOfBirth"] = EStudent().also { it.dateOfBirth = dateOfBirth }.postDOB
        json["state"] = ref(stateId)
        json["district"] = ref(districtId)
        json["level"] = ref(levelId)
        json["topic"] = ref(topicId)
        json["passwordExpired"] = passwordExpired
        json["accountExpired"] = accountExpired
        json["accountLocked"] = accountLocked
        json["enabled"] = enabled
        return json
    }

    /**
     * An unset reference goes out as {"id": 0}, not as a missing key.
     */
    private fun ref(refId: Int): Map<String, Int> = mapOf("id" to refId)
}
