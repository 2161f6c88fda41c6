package app.sync

import android.content.Context
import app.database.LanguageEntity
import app.database.Topic
import app.ui.TaskCompletedListener
import com.torvirel.dhansamvaad.R
import server.HttpHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads each topic's content zip in each language, from topic [index] on. Every download is
 * handed to the listener's onEvent as a [PendingDownload]; onStart follows the last one.
 */
class TopicContentDownloader(val context: Context) {

    fun downloadContent(languages: Array<LanguageEntity>, topics: Array<Topic>, index: Int, listener: TaskCompletedListener) {
        // Past the last topic the chain ends and onStart fires exactly once, also when topics is
        // empty or index starts out of range.
        if (index >= topics.size) {
            listener.onStart()
            return
        }
        for (language in languages) {
            // Downloads run one after another on the calling thread; every language gets an event,
            // a failed one with null bytes.
            val bytes = download("/topic/content/${topics[index].serverId}.zip?language=${language.serverId}")
            listener.onEvent(PendingDownload(bytes, language, topics[index]))
        }
        // One call level is added per topic, so the stack grows with the number of topics left.
        downloadContent(languages, topics, index + 1, listener)
    }

    /** The body of a GET on the server with the session cookie, or null unless it answers 200. */
    private fun download(path: String): ByteArray? = try {
        // trimEnd keeps a URL ending in '/' from doubling the slash, since every path starts with
        // one.
        val connection = URL(context.getString(R.string.server_url).trimEnd('/') + path).openConnection() as HttpURLConnection
        // Without a stored cookie the request goes out with no session.
        HttpHelper.cookie?.let { connection.setRequestProperty("Cookie", it) }
        if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.use { it.readBytes() } else null
    } catch (e: IOException) {
        null
    }
}
