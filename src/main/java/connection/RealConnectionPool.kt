package connection

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner

/**
 * The connections kept for reuse, with the limits the idle cleaner applies to them.
 */
class RealConnectionPool(
	taskRunner: TaskRunner,
	@JvmField val maxIdleConnections: Int,
	keepAliveDuration: Long,
	timeUnit: TimeUnit
) {
	/**
	 * Converted once so the cleaner can compare nanoTime readings directly; 5 minutes gives
	 * 300,000,000,000.
	 */
	@JvmField
	val keepAliveDurationNanos: Long = timeUnit.toNanos(keepAliveDuration)

	@JvmField
	val cleanupQueue = taskRunner.newQueue()

	@JvmField
	val connections = ConcurrentLinkedQueue<RealConnection>()

	/**
	 * Drops the references of calls that were collected without being released and returns how
	 * many calls still hold the connection; a connection left with none counts as idle since the
	 * keep-alive duration, so it is evicted on the next run.
	 */
	fun pruneAndGetAllocationCount(connection: RealConnection, now: Long): Int {
		val references = connection.allocations
		// Only when a collected call was found is the connection barred from new exchanges.
		if (references.removeAll { it.get() == null }) {
			connection.noNewExchanges = true
			if (references.isEmpty()) {
				connection.idleAtNanos = now - keepAliveDurationNanos
			}
		}
		return references.size
	}
}
