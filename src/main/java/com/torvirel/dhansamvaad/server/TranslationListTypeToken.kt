/*
 * Captures the List<ETranslation> type so Gson can deserialize translation lists.
 */
package com.torvirel.dhansamvaad.server

import com.google.gson.reflect.TypeToken

class TranslationListTypeToken: TypeToken<List<ETranslation>>()
