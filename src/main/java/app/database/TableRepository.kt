package app.database

/**
 * Repository over one table's DAO. Empty lists are skipped, so the DAO is never called with
 * nothing to write.
 */
class TableRepository<T, D : TableDao<T>>(val dao: D) {

    suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * The order is whatever the DAO's query sets.
     */
    suspend fun getAll(): List<T> {
        return dao.getAll()
    }

    suspend fun insertAll(list: List<T>) {
        if (list.isEmpty()) return
        dao.insertAll(list)
    }

    suspend fun updateAll(list: List<T>) {
        if (list.isEmpty()) return
        dao.updateAll(list)
    }

    /**
     * Deletes by primary key, so an item without its local id deletes nothing.
     */
    suspend fun delete(item: T) {
        dao.delete(item)
    }
}
