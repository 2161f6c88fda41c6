/*
 * Blocks the calling thread, polling SyncWorker.initialSync every 500 ms until it turns false;
 * interruptions are swallowed and polling continues.
 */
package app.onboarding

import com.torvirel.dhansamvaad.service.SyncWorker

class WaitForSyncWorkerFunction(private val receiver: Any?) : Function1<Array<out Unit>, Unit> {
    override fun invoke(p0: Array<out Unit>) {
        while (SyncWorker.initialSync) {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }
}
