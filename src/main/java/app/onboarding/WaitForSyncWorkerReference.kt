package app.onboarding

import com.torvirel.dhansamvaad.activity.onboarding.fragment.LoginFragment
import com.torvirel.dhansamvaad.service.SyncWorker

class WaitForSyncWorkerReference(receiver: Any?) : e7.h_2(1, receiver, LoginFragment::class.java, "waitForSyncWorker", "waitForSyncWorker([Lkotlin/Unit;)V"), d7.l<Array<Unit>, Unit> {
    override fun o(p0: Array<Unit>) {
        val loginFragment = this.q as LoginFragment
        // Blocks the calling thread, polling every 500 ms until the initial sync ends; an
        // interrupt does not stop the wait.
        while (SyncWorker.initialSync) {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }
}
