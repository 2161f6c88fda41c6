package com.torvirel.dhansamvaad.activity.entity

/**
 * The outcome of one quiz: picture and title for the result dialog, runs scored and whether the
 * player is out (1) or not (0).
 */
class ResultInfo {
    var iconRes: Int = 0
    var title: String = ""
    var score: Int = 0
    /**
     * Added as is to the stored wickets, so keep it 0 or 1.
     */
    var outFlag: Int = 0
}
