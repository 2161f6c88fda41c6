package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<ETranslation> as a runtime type so Gson can parse arrays.
 */
class TranslationListTypeToken: TypeHolder<List<ETranslation>>()
