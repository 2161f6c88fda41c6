package storage

import android.content.Context

/**
 * Where topic content is kept: stored content paths ("/html/<language>/<topic>_<level>") are
 * relative to the app's files folder.
 */
class FileStore {

    /**
     * Internal storage, so the content survives restarts but is removed on uninstall.
     */
    fun getBasePath(context: Context): String = context.filesDir.absolutePath

    companion object {
        @JvmField val instance = FileStore()
    }
}
