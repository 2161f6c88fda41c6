package server

import androidx.activity.p_2
import app.ui.TaskCompletedListener
import tasks.BaseTask

class PagedFetchTask(private val callback: TaskCompletedListener?) : BaseTask<String, ResponseObj>() {

    override fun doInBackground(vararg params: String): ResponseObj {
        // Paging always starts at offset 0 and accumulates into a fresh result.
        return fetchPages(params[0], ResponseObj(), 0)
    }

    override fun onPostExecute(result: ResponseObj?) {
        if (callback != null) {
            callback.onTaskCompleted(result!!)
        }
    }

    /**
     * Fetches pages of 100 from offset onward until an empty page; each non-empty page body
     * becomes one entry in items.
     */
    fun fetchPages(url: String?, response: ResponseObj, offset: Int) : ResponseObj {
        if (url == null) {
            return response
        }

        var urlToCall = StringBuilder(url)
        // For example, offset 200 appends ".json?max=100&offset=200".
        urlToCall = urlToCall.append(
            String.format(
                ".json?max=%d&offset=%d",
                100,
                offset,
            )
        )
        val thisPage = p_2.g(urlToCall.toString(), "GET", null)
        var currentResponse = response
        if (thisPage.responseCode != 200) {
            // A non-200 reply repeats the same offset with no limit on retries.
            return fetchPages(url, currentResponse, offset)
        }
        // An empty body or "[]" ends paging and returns what was gathered so far.
        if (thisPage.response == "[]" || thisPage.response.isEmpty()) {
            return currentResponse
        }

        currentResponse.items.add(thisPage.response)
        currentResponse.responseCode = thisPage.responseCode
        return fetchPages(url, currentResponse, offset + 100)
    }

}
