package com.torvirel.dhansamvaad.activity.entity

/**
 * A state in one language, with its districts in the same language.
 */
class StateItem(
    var id: Int = 0,
    var name: String = "",
    var languageId: Int = 0,
    var districts: ArrayList<DistrictItem>? = ArrayList()
)
