/*
 * Background task that PUTs the constructor's map to the first URL and hands the reply to an
 * optional listener.
 */
package server

import app.ui.TaskCompletedListener
import tasks.BaseTask

class PutRequestTask(private val params: Map<String, Any>?,
                     private val callback: TaskCompletedListener?
) : BaseTask<String, ResponseObj>() {

    override fun doInBackground(vararg params: String): ResponseObj {
        // A null map skips the request and yields an empty ResponseObj with code -1.
        if (this.params == null) {
            return ResponseObj()
        }
        return HttpHelper.request(params[0], "PUT", this.params)
    }

    override fun onPostExecute(result: ResponseObj?) {
        if (callback != null) {
            callback.onResponse(result!!)
        }
    }

}
