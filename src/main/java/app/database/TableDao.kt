package app.database

/**
 * The table operations that every entity's DAO offers, so that one TableRepository runs them on
 * any table.
 */
interface TableDao<T> {
    suspend fun getAll(): List<@JvmSuppressWildcards T>

    suspend fun deleteAll()

    suspend fun insertAll(list: List<@JvmSuppressWildcards T>)

    suspend fun updateAll(list: List<@JvmSuppressWildcards T>)

    suspend fun delete(item: T)
}
