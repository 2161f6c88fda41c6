package server

import android.util.Base64
import androidx.activity.p_2
import app.ui.FunctionAsyncTask
import app.ui.Prefs
import app.ui.TaskCompletedListener
import java.nio.charset.StandardCharsets

object StudentApi {

    fun searchStudent(email : String, task : TaskCompletedListener?) {
        // The email is inserted into the query string exactly as given.
        FunctionAsyncTask(::searchStudent, task).execute(String.format("/student/search?email=%s", email))
    }

    private fun searchStudent(params : Array<String>) : ResponseObj {
        return p_2.g(params[0], "GET", null)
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
