package connection

import java.io.IOException

/**
 * Thrown when connecting via a route fails; keeps the first and the most recent connect failure.
 */
class RouteException(
		@JvmField val firstConnectException: IOException
) : RuntimeException(firstConnectException) {

	/**
	 * Starts equal to the first failure and is reassigned as later attempts fail.
	 */
	@JvmField
    var lastConnectException = firstConnectException

}
