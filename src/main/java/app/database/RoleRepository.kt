/*
 * Wraps RoleDao, returning all roles and skipping inserts or updates when the given list is empty.
 */
package app.database

class RoleRepository(val dao: RoleDao) {

    suspend fun insertAll(list: List<TRole>)
    {
        if(list.isEmpty())return
        dao.insertAll(list)
    }
    suspend fun updateAll(list: List<TRole>)
    {
        if(list.isEmpty() )return
        dao.updateAll(list)
    }

    suspend fun getAll(): List<TRole>
    {
        return dao.getAll()
    }

}
