/*
 * Writes every entry of an in-memory zip under a target folder, reading the entries one by one
 * from a single stream.
 */
package util

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Unpacks a downloaded zip, held in memory, into a folder.
 */
class ZipExtractor(val context: Context, private val bytes: ByteArray) {

    fun unzip(targetDir: String) {
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(targetDir, entry.name)
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    // Parent folders are made first, because a file entry may come before its
                    // folder's entry or have no folder entry at all.
                    file.parentFile?.mkdirs()
                    // copyTo reads only up to the end of the current entry, so the same zip stream
                    // then moves on to the next entry.
                    file.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
