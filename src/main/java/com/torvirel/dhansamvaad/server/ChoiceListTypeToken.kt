/*
 * Captures the List<EChoice> type so Gson can deserialize choice lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class ChoiceListTypeToken: TypeToken<List<EChoice>>()
