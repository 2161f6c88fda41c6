package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<ELanguage> as a runtime type so Gson can parse arrays.
 */
class LanguageListTypeToken: TypeHolder<List<ELanguage>>()
