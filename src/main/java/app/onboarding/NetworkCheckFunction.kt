/*
 * Reports whether the device has an active network that can also resolve a public host name,
 * ignoring its argument.
 */
package app.onboarding

import android.content.Context
import android.net.ConnectivityManager
import com.torvirel.dhansamvaad.ApplicationBase
import java.net.InetAddress

class NetworkCheckFunction : Function1<Array<out Unit>, Boolean> {
    override fun invoke(p0: Array<out Unit>) : Boolean{
        val cm = ApplicationBase.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        var flag = false

        if (activeNetwork != null) {
            // Resolving a public host confirms that the active network reaches the internet
            try {
                // The lookup blocks, so it belongs off the main thread; there Android throws, the
                // catch swallows it and the check returns false.
                val adr = InetAddress.getByName("google.com")
                flag = !adr.equals("")
            } catch (e: Exception) {
            }
        }
        return activeNetwork != null && flag
    }
}
