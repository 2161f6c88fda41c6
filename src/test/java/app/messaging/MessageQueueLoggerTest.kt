/*
 * Checks that MessageQueueLogger puts one event on its queue for each log call, keeping the
 * placeholder in the message unformatted and the argument separate.
 */
package app.messaging

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.slf4j.event.SubstituteLoggingEvent
import org.slf4j.helpers.SubstituteLogger
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class MessageQueueLoggerTest {

    @Test
    fun aLoggedMessageIsRecordedWithItsArgument() {
        val queue = LinkedBlockingQueue<SubstituteLoggingEvent>()
        MessageQueueLogger(SubstituteLogger("sync", queue, false), queue).log("saved {}", 3)

        val event = queue.single()
        // Both values go in one list, so a single assertion shows the message and the arguments
        // together on failure.
        assertEquals(listOf("saved {}", listOf(3)), listOf(event.message, event.argumentArray.toList()))
    }
}
