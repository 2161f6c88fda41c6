package connection

import java.lang.ref.Reference
import java.net.Socket

/**
 * A pooled connection as the idle cleaner sees it: its socket, the calls holding it and when it
 * became idle.
 */
class RealConnection(@JvmField var socket: Socket?) {
	/** References to the calls carried by this connection; an emptied list means idle. */
	@JvmField
	val allocations: MutableList<Reference<*>> = mutableListOf()

	/** When the connection became idle, on the System.nanoTime() clock. */
	@JvmField
	var idleAtNanos = Long.MAX_VALUE

	/** Set once no new exchange may start on this connection. */
	@JvmField
	var noNewExchanges = false
}
