package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<EChoice> as a runtime type so Gson can parse arrays.
 */
class ChoiceListTypeToken: TypeHolder<List<EChoice>>()
