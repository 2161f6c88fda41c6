package server

import android.util.Base64
import app.ui.FunctionAsyncTask
import app.ui.Prefs
import app.ui.TaskCompletedListener
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.net.HttpURLConnection

object StudentApi {

    fun searchStudent(email : String, task : TaskCompletedListener?) {
        // The email is URL-encoded into the query string, so a '+' or '&' in it stays part of it.
        FunctionAsyncTask(::searchStudent, task).execute(String.format("/student/search?email=%s", URLEncoder.encode(email, "UTF-8")))
    }

    private fun searchStudent(params : Array<out String>) : ResponseObj {
        return HttpHelper.request(params[0], "GET", null)
    }

    /**
     * Asks the server for a session; true when it answers 200 and sets the cookie that HttpHelper
     * then sends with every request.
     */
    fun generateCookie(vararg params : Unit) : Boolean {
        val response = HttpHelper.request("/cookie", "GET", null)
        return response.responseCode == HttpURLConnection.HTTP_OK && HttpHelper.cookie != null
    }

    /**
     * Reads the stored "User" value as Base64 and decodes it to UTF-8 text; nothing happens when
     * it is absent.
     */
    fun decodeStoredUser(vararg params : Pair<String, Any>) {
        val storedUser = Prefs.getString("User")
        if (storedUser != null) {
            String(Base64.decode(storedUser.toByteArray(), Base64.DEFAULT), StandardCharsets.UTF_8)
        }
    }
}
