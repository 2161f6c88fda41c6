package com.torvirel.dhansamvaad.server

import reflection.TypeHolder

/**
 * Keeps List<EDistrict> as a runtime type so Gson can parse arrays.
 */
class DistrictListTypeToken: TypeHolder<List<EDistrict>>()
