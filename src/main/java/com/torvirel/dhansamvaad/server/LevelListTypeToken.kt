package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<ELevel> as a runtime type so Gson can parse arrays.
 */
class LevelListTypeToken: TypeHolder<List<ELevel>>()
