package tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A task in the shape of android.os.AsyncTask: execute(params) runs doInBackground on a worker
 * thread and hands its result to onPostExecute on the main thread. Tasks run side by side, so a
 * task that waits for others does not hold them up.
 */
abstract class BackgroundTask<Params, Progress, Result> {

    protected abstract fun doInBackground(vararg params: Params): Result?

    protected open fun onPostExecute(result: Result?) {}

    fun execute(vararg params: Params) {
        executor.execute {
            // A throw here ends the task with no onPostExecute call.
            val result = doInBackground(*params)
            Handler(Looper.getMainLooper()).post { onPostExecute(result) }
        }
    }

    companion object {
        /**
         * A cached pool reuses idle threads and makes a new one whenever all are busy.
         */
        private val executor: ExecutorService = Executors.newCachedThreadPool()
    }
}
