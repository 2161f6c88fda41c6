package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<ERole> as a runtime type so Gson can parse arrays.
 */
class RoleListTypeToken: TypeHolder<List<ERole>>()
