package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<EScoreboard> as a runtime type so Gson can parse arrays.
 */
class ScoreboardListTypeToken: TypeHolder<List<EScoreboard>>()
