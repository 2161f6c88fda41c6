/*
 * Captures the List<ELanguage> type so Gson can deserialize language lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class LanguageListTypeToken: TypeToken<List<ELanguage>>()
