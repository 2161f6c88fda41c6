/*
 * Builds per-language translation lookup maps from TranslationDao and skips empty inserts or
 * updates.
 */
package app.database

import java.util.Locale

class TTranslationRepository(val dao: TranslationDao) {

    suspend fun getMap(lang:Int): HashMap<String, String> {
        val map = hashMapOf<String, String>()
        val list = dao.getAll()
        for (p in list) {
            // Keys are lowercased with the English locale; rows arrive in serverId order, so a
            // later duplicate text overwrites an earlier one.
            if(lang == p.languageId)
                map[p.originalText.lowercase(Locale.ENGLISH)] = p.translatedText
        }
        return map
    }

    suspend fun insertAll(list: List<TTranslation>)
    {
        if(list.isEmpty())return
        dao.insertAll(list)
    }
    suspend fun updateAll(list: List<TTranslation>)
    {
        if(list.isEmpty())return
        dao.updateAll(list)
    }



}
