/*
 * Captures the List<EQuestion> type so Gson can deserialize question lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class QuestionListTypeToken: TypeToken<List<EQuestion>>()
