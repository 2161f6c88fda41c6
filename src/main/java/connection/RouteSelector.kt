package connection

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.internal.connection.RouteDatabase
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector
    (private val address: Address,
      private val routeDatabase: RouteDatabase,
	  private val call: Call,
	  private val eventListener: EventListener) {

	/* State for negociating the next proxy to use. */
	private var proxies: List<Proxy> = emptyList()
	// Set in init once the proxy list is known.
	private var nextProxyIndex: Int

	/* State for negotiating the next socket address to use. */
	private var inetSocketAddresses: List<InetSocketAddress> = emptyList()

	/* State for negotiating failed routes */
	private val rejectedRoutes = mutableListOf<Route>()

	init {
		val url = address.url
		val proxy = address.proxy
		// An explicit proxy on the address wins; otherwise the selector is asked, and a URI
		// without a host goes direct.
		proxies =
			if (proxy != null) {
				listOf(proxy)
			} else {
				val uri = url.toUri()
				if (uri.host == null) {
					immutableListOf(Proxy.NO_PROXY)
				} else {
					val proxiesOrNull = address.proxySelector.select(uri)

					when {
						// A null or empty answer from the selector falls back to a direct
						// connection, so the list is never empty.
						proxiesOrNull == null || proxiesOrNull.isEmpty() -> immutableListOf(Proxy.NO_PROXY)
						else -> proxiesOrNull.toImmutableList()
					}
				}
			}
		nextProxyIndex = 0
	}

	/**
	 * Returns true if there's another route to attempt.
	 */
	operator fun hasNext(): Boolean = hasNextProxy() || rejectedRoutes.isNotEmpty()

	/** Returns true if there's a proxy left. */
	private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

	/**
	 * Selection state for a single origin. Each call to [next] returns either a route to
	 * attempt, or throws.
	 */
	class Selection(@JvmField val routes: MutableList<Route>) {
		private var nextRouteIndex = 0

		fun hasNext(): Boolean = nextRouteIndex < routes.size

		@Throws(NoSuchElementException::class)
		operator fun next(): Route  {
			if (!hasNext()) {
				throw NoSuchElementException()
			}
			// Post-increment returns the current route and moves past it, so each route is
			// returned only once.
			return routes[nextRouteIndex++]
		}
	}

}
