package app.onboarding

import android.content.Context
import android.net.ConnectivityManager
import com.torvirel.dhansamvaad.ApplicationBase
import java.net.InetAddress
import app.ui.AppUtils

class CheckNetworkReference : e7.h_2(1, AppUtils, AppUtils::class.java, "checkNetwork", "checkNetwork([Lkotlin/Unit;)Z"), d7.l<Array<Unit>, Boolean> {
    override fun o(p0: Array<Unit>) : Boolean{
        // Always false when there is no active network, even before the lookup.
        val cm = ApplicationBase.contextProvider.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        var flag = false

        if (activeNetwork != null) {
            // Resolving a public host confirms that the active network reaches the internet
            try {
                // Any lookup exception leaves flag false, so the check reports no internet.
                val adr = InetAddress.getByName("google.com")
                flag = !adr.equals("")
            } catch (e: Exception) {
            }
        }
        return activeNetwork != null && flag
    }
}
