/*
 * Captures the List<EDistrict> type so Gson can deserialize district lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class DistrictListTypeToken: TypeToken<List<EDistrict>>()
