package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<EState> as a runtime type so Gson can parse arrays.
 */
class StateListTypeToken: TypeHolder<List<EState>>()
