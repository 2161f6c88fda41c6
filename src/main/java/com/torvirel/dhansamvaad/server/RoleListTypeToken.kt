/*
 * Captures the List<ERole> type so Gson can deserialize role lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class RoleListTypeToken: TypeToken<List<ERole>>()
