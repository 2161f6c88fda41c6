/*
 * Captures the List<EState> type so Gson can deserialize state lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class StateListTypeToken: TypeToken<List<EState>>()
