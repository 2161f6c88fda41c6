/*
 * Captures the List<EQuestionBank> type so Gson can deserialize question-bank lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class QuestionBankListTypeToken: TypeToken<List<EQuestionBank>>()
