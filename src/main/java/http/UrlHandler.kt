package http

import okhttp3.HttpUrl

/**
 * Hooks called with the URLs of requests.
 */
interface UrlHandler {
    fun c(url: HttpUrl)

    fun d(str: String?, str2: String?): String?

    fun e(url: HttpUrl, list: List<*>?)
}
