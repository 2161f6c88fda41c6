/*
 * Adapts a plain function to BackgroundTask: the params array goes to the function, and its
 * result, even null, goes to the callback if one is set.
 */
package app.ui

import tasks.BackgroundTask

class FunctionAsyncTask<V, T>(private val function: (Array<out V>) -> T?, private val callback: TaskCompletedListener?) : BackgroundTask<V, Any, T>() {

    override fun doInBackground(vararg params: V): T? {
        return function(params)
    }

    override fun onPostExecute(result: T?) {
        callback?.onEvent(result)
    }
}
