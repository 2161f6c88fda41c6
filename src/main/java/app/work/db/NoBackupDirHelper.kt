/*
 * Returns the app's no-backup files directory, which Android's automatic backup skips.
 */
package app.work.db

import android.content.Context
import java.io.File

object NoBackupDirHelper {

    fun getNoBackupDir(context: Context): File = context.noBackupFilesDir
}
