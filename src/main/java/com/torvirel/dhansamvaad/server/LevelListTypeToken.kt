/*
 * Captures the List<ELevel> type so Gson can deserialize level lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class LevelListTypeToken: TypeToken<List<ELevel>>()
