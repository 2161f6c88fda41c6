/*
 * Background task that collects every page of a paged JSON listing and gives the result to an
 * optional listener. doInBackground starts fetchPages at offset 0 with a fresh ResponseObj.
 * fetchPages requests 100 items at a time and adds each page body to items. It then recurses with
 * the offset raised by 100. It stops on an empty or "[]" page, or on a non-200 reply.
 */
package server

import app.ui.TaskCompletedListener
import tasks.BaseTask
import java.net.HttpURLConnection

class PagedFetchTask(private val callback: TaskCompletedListener?) : BaseTask<String, ResponseObj>() {

    override fun doInBackground(vararg params: String): ResponseObj {
        return fetchPages(params[0], ResponseObj(), 0)
    }

    override fun onPostExecute(result: ResponseObj?) {
        if (callback != null) {
            callback.onResponse(result!!)
        }
    }

    fun fetchPages(url: String?, response: ResponseObj, offset: Int) : ResponseObj {
        if (url == null) {
            return response
        }

        // For example, url "/x" with offset 200 becomes "/x.json?max=100&offset=200".
        val urlToCall = StringBuilder(url)
        urlToCall.append(
            String.format(
                ".json?max=%d&offset=%d",
                100,
                offset,
            )
        )
        val thisPage = HttpHelper.request(urlToCall.toString(), "GET", null)
        if (thisPage.responseCode != HttpURLConnection.HTTP_OK) {
            // A non-200 reply ends paging and hands that reply's code and body on as the result.
            response.responseCode = thisPage.responseCode
            response.response = thisPage.response
            return response
        }
        // An empty first page returns the accumulator unchanged, with code -1 and no items.
        if (thisPage.response == "[]" || thisPage.response.isEmpty()) {
            return response
        }

        response.items.add(thisPage.response)
        response.responseCode = thisPage.responseCode
        return fetchPages(url, response, offset + 100)
    }

}
