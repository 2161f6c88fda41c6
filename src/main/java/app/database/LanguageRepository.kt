/*
 * Wraps LanguageDao, reading all languages and skipping the DAO call whenever an insert or update
 * list is empty.
 */
package app.database

class LanguageRepository(val dao: LanguageDao) {

    suspend fun insertAll(list: List<LanguageEntity>)
    {
        if(list.isEmpty())return
        dao.insertAll(list)
    }
    suspend fun updateAll(list: List<LanguageEntity>)
    {
        if(list.isEmpty() )return
        dao.updateAll(list)
    }

    suspend fun getAll(): List<LanguageEntity>
    {
        return dao.getAll()
    }

}
