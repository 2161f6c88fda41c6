package connection

import okhttp3.internal.closeQuietly
import okhttp3.internal.concurrent.Task

class IdleConnectionCleaner(private val pool: RealConnectionPool, name: String) :
	Task(name, true) {

	/**
	 * Evicts at most one connection per run and returns the nanoseconds until the next run, or -1
	 * when the pool is empty.
	 */
	override fun runOnce(): Long {
		val now: Long = System.nanoTime()
		var inUse = 0
		var idle = 0
		var longestIdleConnection: RealConnection? = null
		// Starts at the minimum so the first idle connection always becomes the candidate.
		var longestIdleDurationNs = Long.MIN_VALUE
		for (connection: RealConnection in pool.connections) {
			// Locking each connection keeps its allocation count and idle time consistent while
			// they are read.
			synchronized(connection) {
				if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
					inUse++
				} else {
					idle++
					val idleDurationNs: Long = now - connection.idleAtNanos
					if (idleDurationNs > longestIdleDurationNs) {
						longestIdleDurationNs = idleDurationNs
						longestIdleConnection = connection
					}
				}
			}
		}
		return when {
			longestIdleDurationNs >= this.pool.keepAliveDurationNanos || idle > this.pool.maxIdleConnections -> {
				// Close the connection if it's either stale or we're over max idle connections.
				val connection = longestIdleConnection!!
				synchronized(connection) {
					//check if connection still unused
					if (connection.allocations.isNotEmpty()) {
						return 0L  // No longer idle.
					}
					// If idleAtNanos moved since the scan, the connection was used and released in
					// between, so it is kept.
					if (connection.idleAtNanos + longestIdleDurationNs != now) {
						return 0L  // No longer idle.
					}
					connection.noNewExchanges = true
					// It leaves the pool under its lock so no new exchange can pick it up; the
					// socket is closed outside the lock.
					this.pool.connections.remove(connection)
				}
				connection.socket!!.closeQuietly()
				if (this.pool.connections.isEmpty()) {
					this.pool.cleanupQueue.cancelAll()
				}
				0L
			}

			// For example, a keep-alive of 300s and a longest idle of 120s gives a wait of 180s.
			idle > 0 ->
				// A connection will be ready to evict soon.
				this.pool.keepAliveDurationNanos - longestIdleDurationNs

			inUse > 0 ->
				// All connections are in use. It'll be at least the keep alive duration 'til we run
				// again.
				this.pool.keepAliveDurationNanos

			else ->
				// No connections, idle or in use.
				-1
		}
	}

}
