package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<EQuestion> as a runtime type so Gson can parse arrays.
 */
class QuestionListTypeToken: TypeHolder<List<EQuestion>>()
