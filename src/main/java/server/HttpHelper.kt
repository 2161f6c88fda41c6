package server

import com.google.gson.Gson
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's requests to its server. Paths are relative to the string resource server_url; a body
 * goes out as JSON; the session cookie the server sets is sent back with every later request.
 */
object HttpHelper {
    private val gson = Gson()

    @Volatile
    var cookie: String? = null

    /**
     * Returns the status code and body; when the server cannot be reached the code stays -1.
     */
    fun request(path: String, method: String, body: Map<String, Any>?): ResponseObj {
        val result = ResponseObj()
        // Trailing slashes are dropped so paths starting with "/" join without doubling.
        val baseUrl = ApplicationBase.mContext.getString(R.string.server_url).trimEnd('/')
        try {
            val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                cookie?.let { connection.setRequestProperty("Cookie", it) }
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    connection.outputStream.use { it.write(gson.toJson(body).toByteArray(Charsets.UTF_8)) }
                }
                result.responseCode = connection.responseCode
                // Only the name=value part is kept, dropping attributes such as Path, as a Cookie
                // header takes it.
                connection.getHeaderField("Set-Cookie")?.let { cookie = it.substringBefore(';') }
                // Codes from 400 up carry their body on the error stream; inputStream would throw
                // there.
                val stream = if (result.responseCode < 400) connection.inputStream else connection.errorStream
                result.response = stream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            // A failure after the status was read also ends as -1 here.
            result.responseCode = -1
        }
        return result
    }
}
