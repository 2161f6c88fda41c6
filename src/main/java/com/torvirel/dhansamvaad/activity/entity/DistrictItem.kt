package com.torvirel.dhansamvaad.activity.entity

/**
 * A district of a state, in one language.
 */
class DistrictItem(
    var id: Int = 0,
    var stateId: Int = 0,
    var name: String = "",
    var languageId: Int = 0
)
