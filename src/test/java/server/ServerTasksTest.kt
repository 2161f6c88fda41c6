/*
 * Tests the server task classes against a StubServer on port 8088. PagedFetchTask collects a paged
 * list into one response holding one string per page, and a request for an unknown path reaches
 * the listener with its HTTP status. POST and PUT tasks, with StudentApi, create, change and find
 * a student. Every task reports through a TaskCompletedListener. The Received helper keeps
 * whichever callback fires and polls while idling the main looper, so callbacks posted there can
 * run.
 */
package server

import android.os.Looper
import app.ui.TaskCompletedListener
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ServerTasksTest {
    private var stub: StubServer? = null

    @After
    fun stopStub() {
        // Stopping the server frees port 8088 for the next test.
        stub?.stop()
    }

    /** A listener that keeps the ResponseObj it is handed, by either callback. */
    private class Received : TaskCompletedListener() {
        /**
         * Set by a callback and read by await on the test thread.
         */
        var result: ResponseObj? = null
        override fun onResponse(respObj: ResponseObj) { result = respObj }
        override fun <T> onEvent(obj: T) { result = obj as ResponseObj }

        /**
         * Polls for up to ten seconds; if nothing arrives, result!! throws and fails the test.
         */
        fun await(): ResponseObj {
            val end = System.currentTimeMillis() + 10_000
            while (result == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                // Idling the main looper lets callbacks the tasks post there run.
                shadowOf(Looper.getMainLooper()).idle()
            }
            return result!!
        }
    }

    @Test
    fun pagedFetchGathersEveryPage() {
        val data = File.createTempFile("roles", ".json")
        // 250 roles, each a JSON object with an id and a name.
        data.writeText("{\"role\": [" + (1..250).joinToString(",") { "{\"id\": $it, \"name\": \"r$it\"}" } + "]}")
        stub = StubServer.start(data.toPath(), 8088)

        val received = Received()
        PagedFetchTask(received).execute("/role")
        val response = received.await()

        assertEquals(200, response.responseCode)
        // 250 rows arrive as three pages, each kept as its own JSON array string.
        assertEquals(3, response.items.size)
        val ids = response.items.flatMap { page -> JsonParser.parseString(page).asJsonArray.map { it.asJsonObject["id"].asInt } }
        // Flattened in page order, the ids run from 1 to 250 with none lost or repeated.
        assertEquals((1..250).toList(), ids)
    }

    @Test
    fun aFailingPageReachesTheCallbackAsAFailure() {
        stub = StubServer.start(Paths.get("stubs/data.json"), 8088)

        val received = Received()
        PagedFetchTask(received).execute("/unknown")

        // A path with no matching list: its 404 status reaches the listener as the response code.
        assertEquals(404, received.await().responseCode)
    }

    @Test
    fun studentSavedUpdatedAndFoundThroughTheHelper() {
        stub = StubServer.start(Paths.get("stubs/data.json"), 8088)
        // generateCookie must return true before the requests below are made.
        assertTrue(StudentApi.generateCookie())

        val saved = Received()
        // The body is a map, with the role nested as an id object in the same shape the server's
        // JSON uses.
        PostRequestTask(mapOf("name" to "Asha", "email" to "asha+k@example.com", "role" to mapOf("id" to 1)), saved)
            .execute("/student/save.json")
        val created = saved.await()
        // 201 means the student was created; its new id is read from the response body.
        assertEquals(201, created.responseCode)
        val id = JsonParser.parseString(created.response).asJsonObject["id"].asInt

        val updated = Received()
        PutRequestTask(mapOf("name" to "Asha K"), updated).execute("/student/update/$id.json")
        assertEquals(200, updated.await().responseCode)

        val found = Received()
        // Searching by the email sent at save finds the same id with the updated name, so the PUT
        // changed the stored student and kept its email.
        StudentApi.searchStudent("asha+k@example.com", found)
        val student = JsonParser.parseString(found.await().response).asJsonObject
        assertEquals(id, student["id"].asInt)
        assertEquals("Asha K", student["name"].asString)
    }
}
