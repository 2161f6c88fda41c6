/*
 * Captures the List<EScoreboard> type so Gson can deserialize scoreboard lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class ScoreboardListTypeToken: TypeToken<List<EScoreboard>>()
