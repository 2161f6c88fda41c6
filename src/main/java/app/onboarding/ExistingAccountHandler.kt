/*
 * Drives registration after the student lookup. When the parsed student id is 0, onEvent requests
 * one topic and then saves a new student carrying that topic's id and level; otherwise it asks the
 * user whether to use the existing account. Each outcome ends in callback.onEvent(true) or
 * onEvent(false) when a callback is given, and failures also show a message on the submit button.
 * Success paths write the user JSON, id, email and mobile number to Prefs before reporting.
 */
package app.onboarding

import app.ui.DialogFactory
import app.ui.FunctionAsyncTask
import app.ui.Prefs
import app.ui.TaskCompletedListener
import app.ui.TextFormatter
import app.ui.ViewHelper
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.StudentProfile
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import com.torvirel.dhansamvaad.server.ETopic
import com.torvirel.dhansamvaad.server.EStudent
import server.FirstTopicRequest
import server.PostRequestTask
import server.ResponseObj
import com.torvirel.dhansamvaad.service.SyncWorker

/**
 * Handles the student lookup response. When no account exists, fetches the first topic needed
 * to create a new student and passes the response to the TopicFetchCallback; otherwise asks
 * whether the existing account should be used.
 * Displays error messages directly.
 */
internal class ExistingAccountHandler(
    private val fragment: RegisterFragment,
    private val callback: TaskCompletedListener?,
    private val item: StudentProfile
) : TaskCompletedListener() {
    override fun <T> onEvent(result: T) {
        val resultRes = result as ResponseObj
        // Any status other than 200 is reported as a server error and skips both the creation and
        // the existing-account paths.
        if (resultRes.responseCode == 200) {
            val eStudent = EStudent.parseStudent(resultRes.response)
            // An id of 0 takes the creation path: fetch one topic, then save the student.
            if (eStudent.id == 0) {
                val cb = TopicFetchCallback(item, fragment, callback)
                val task = FunctionAsyncTask(FirstTopicRequest(), cb)
                // max=1 asks for a single topic, and only the first element of the parsed list is
                // used.
                task.execute("/topic.json?max=1")
            } else {
                // The message is parsed a second time here only to get the StudentProfile for the
                // dialog and the callback.
                val sItem = EStudent.parseStudent(resultRes.response).item
                // The progress dialog is closed before the yes/no question is shown.
                fragment.progressDialog?.dismiss()
                fragment.progressDialog = null
                // UseExistingAccountCallback is the first of the two listeners and FailureCallback
                // the second. The raw response and the parsed profile travel with the first.
                DialogFactory.showYesNoDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.info_title_account_exists),
                    TextFormatter.translate(
                        fragment.getString(R.string.info_body_account_exists)
                    ) + "\n" + sItem.email,
                    "Yes#$#No",
                    UseExistingAccountCallback(result, sItem, callback),
                    FailureCallback(callback)
                )
            }
        } else {
            ViewHelper.showMessage(
                fragment.binding.btnSubmit,
                fragment.getString(R.string.error_server_body)
            )
            if (callback != null) callback.onEvent(false)
        }
    }

    /**
     * Second step of creation. It needs a 200 response with a non-empty body; parse exceptions and
     * other statuses end in onEvent(false) with a creation or server error message.
     */
    internal class TopicFetchCallback(
        private val item: StudentProfile,
        private val fragment: RegisterFragment,
        private val callback: TaskCompletedListener?
    ) : TaskCompletedListener() {
        override fun <T> onEvent(result: T) {
            val resultRes = result as ResponseObj
            if (resultRes.responseCode == 200 && resultRes.response.length > 0) {
                try {
                    val eTopic: List<ETopic> = ETopic.parseTopics(resultRes.response)
                    // With an empty topic list nothing is saved and the creation fails.
                    if (!eTopic.isEmpty()) {
                        // The profile is changed in place, so the caller's StudentProfile keeps
                        // this topic and level after the call.
                        item.topicId = eTopic[0].id
                        item.levelId = eTopic[0].levelId
                        val cb = StudentCreateCallback(callback, fragment)
                        val task: PostRequestTask =
                            PostRequestTask(item.toJson(false), cb)
                        task.execute("/student/save.json")
                    } else {
                        ViewHelper.showMessage(
                            fragment.binding.btnSubmit,
                            fragment.getString(R.string.error_user_creation)
                        )
                        if (callback != null) callback.onEvent(false)
                    }
                } catch (e: java.lang.Exception) {
                    ViewHelper.showMessage(
                        fragment.binding.btnSubmit,
                        fragment.getString(R.string.error_user_creation)
                    )
                    if (callback != null) callback.onEvent(false)
                }
            } else {
                ViewHelper.showMessage(
                    fragment.binding.btnSubmit,
                    fragment.getString(R.string.error_server_body)
                )
                if (callback != null) callback.onEvent(false)
            }
        }

        /**
         * Final step of creation. Only status 201 counts as success, unlike the 200 checked in the
         * earlier steps, and the stored profile is parsed from this response rather than taken
         * from the submitted one.
         */
        internal class StudentCreateCallback(
            private val callback: TaskCompletedListener?,
            private val fragment: RegisterFragment
        ) : TaskCompletedListener() {
            override fun onResponse(respObj: ResponseObj) {
                if (respObj.responseCode == 201) {
                    val student = EStudent.parseStudent(respObj.response)
                    val item = student.item
                    Prefs.setUserJson(respObj.response)
                    Prefs.setUserId(item.id)
                    Prefs.setEmail(item.email)
                    Prefs.setMobNo(item.mobile)
                    if (callback != null) {
                        callback.onEvent(true)
                    }
                } else {
                    ViewHelper.showMessage(
                        fragment.binding.btnSubmit,
                        fragment.getString(R.string.error_user_creation)
                    )
                    if (callback != null) {
                        callback.onEvent(false)
                    }
                }
            }

        }
    }

    internal class UseExistingAccountCallback(
        private val result: Any,
        private val item: StudentProfile,
        private val callback: TaskCompletedListener?
    ) : TaskCompletedListener() {
        /**
         * Stores the existing account from the lookup response and flags pending quiz results for
         * SyncWorker before reporting success.
         */
        override fun onStart() {
            val respObj = result as ResponseObj
            Prefs.setUserJson(respObj.response)
            Prefs.setUserId(item.id)
            Prefs.setEmail(item.email)
            Prefs.setMobNo(item.mobile)
            SyncWorker.hasPendingQuizResults = true
            if (callback != null) callback.onEvent(true)
        }

    }

    internal class FailureCallback(private val callback: TaskCompletedListener?) :
        TaskCompletedListener() {
        /**
         * Reports failure when the dialog's second listener is triggered.
         */
        override fun onStart() {
            if (callback != null) callback.onEvent(false)
        }
    }
}
