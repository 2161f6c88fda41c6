package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<EQuestionBank> as a runtime type so Gson can parse arrays.
 */
class QuestionBankListTypeToken: TypeHolder<List<EQuestionBank>>()
