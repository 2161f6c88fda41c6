/*
 * Returns true only when an active network exists and a lookup of a public host name succeeds, the
 * same test as NetworkCheckFunction; the array argument is ignored.
 */
package app.onboarding

import android.content.Context
import android.net.ConnectivityManager
import com.torvirel.dhansamvaad.ApplicationBase
import java.net.InetAddress

class RegisterNetworkCheckFunction(private val receiver: Any?) : Function1<Array<out Unit>, Boolean> {
    override fun invoke(p0: Array<out Unit>) : Boolean{
        val cm = ApplicationBase.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        var flag = false

        if (activeNetwork != null) {
            // Resolving a public host confirms that the active network reaches the internet
            try {
                // Blocking DNS lookup: on the main thread Android throws, which the catch turns
                // into false.
                val adr = InetAddress.getByName("google.com")
                flag = !adr.equals("")
            } catch (e: Exception) {
            }
        }
        return activeNetwork != null && flag
    }
}
