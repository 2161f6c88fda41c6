/*
 * Robolectric tests for OnBoardingActivity: Google-style sign-in, register form validation and
 * save, the state and district pickers, an existing account, a profile edit and logout. Before
 * each test a StubServer on port 8088 serves stubs/data.json, Prefs are wiped, and AppState gets
 * two genders, one state with one district and one level. start() opens the activity, with an
 * optional tagKey extra that picks the first screen. HttpHelper creates or reads students on the
 * stub directly, so tests can set up and verify server records. Results are checked through the
 * started activity's class, Prefs values and the stored student.
 */
package com.torvirel.dhansamvaad.activity.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.onboarding.StudentSaveResponseHandler
import app.ui.AppState
import app.ui.Prefs
import app.ui.TaskCompletedListener
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.DistrictItem
import com.torvirel.dhansamvaad.activity.entity.LevelItem
import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import com.torvirel.dhansamvaad.activity.main.MainActivity
import com.torvirel.dhansamvaad.activity.onboarding.fragment.LoginFragment
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import com.torvirel.dhansamvaad.server.EStudent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.HttpHelper
import server.ResponseObj
import stubserver.StubServer
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    /**
     * lateinit and var, because one test stops this server and starts another on the same port.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(Paths.get("stubs/data.json"), 8088)
        // Wipes every stored preference, so no user, email or JSON from an earlier test carries
        // over; commit writes the change synchronously.
        Prefs.editor.clear().commit()
        // The onboarding sync has stored the states and districts.
        Prefs.setGotStateDistrict(2)
        Prefs.setInt("languageId", 1)
        // isEditing is read through the class rather than an instance, so it outlives a single
        // test and is reset here.
        RegisterFragment.isEditing = false
        AppState.items.apply { clear(); add("Female"); add("Male") }
        AppState.states.apply {
            clear()
            add(StateItem(1, "Maharashtra", 1, arrayListOf(DistrictItem(1, 1, "Pune", 1))))
        }
        AppState.levels.apply { clear(); add(LevelItem(1, "Level 1", null, arrayListOf(TopicItem(1, "Saving", 1, 1)))) }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Unlike a plain assert, this check throws inside the loop once 10 s have passed, naming what
     * it waited for.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A null tagKey adds no extra, and the activity opens on its default screen; "Register",
     * "Profile" and "Logout" choose other entry paths.
     */
    private fun start(tagKey: String?): OnBoardingActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OnBoardingActivity::class.java)
        if (tagKey != null) intent.putExtra("tagKey", tagKey)
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun screen(activity: OnBoardingActivity) =
        activity.requireNavHostFragment().childFragmentManager.primaryNavigationFragment!!

    /**
     * Posts straight to the stub and returns the raw response body, which callers parse with
     * EStudent.parseStudent.
     */
    private fun saveStudent(email: String): String =
        HttpHelper.request("/student/save.json", "POST", mapOf("name" to "Asha", "mobile" to "9876543210",
            "email" to email, "gender" to "Female", "dateOfBirth" to "1999-04-07T00:00:00Z",
            "state" to mapOf("id" to 1), "district" to mapOf("id" to 1))).response

    /**
     * For an email the stub does not know, the parsed student has id 0, as the failure test shows.
     */
    private fun serverStudent(email: String) = EStudent.parseStudent(HttpHelper.request("/student/search?email=$email", "GET", null).response)

    /**
     * peek does not consume the intent, so repeated polls in waitUntil keep seeing the same
     * started activity.
     */
    private fun startedActivity(activity: Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    /** Signs in on the login screen as the device's sign-in screen hands back [email]. */
    private fun signIn(activity: OnBoardingActivity, email: String) {
        // The sign-in button takes its clicks on its inner button.
        (screen(activity) as LoginFragment).binding.signInButton.getChildAt(0).performClick()
        // Robolectric records the sign-in intent started for a result; feeding it RESULT_OK with
        // an email extra stands in for the chooser's answer.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("email", email))
    }

    /** Fills the register form as the pickers would and submits it. */
    private fun submit(fragment: RegisterFragment, name: String, mobile: String) {
        // Sets the view model the way the pickers would, so no dialog is needed; the date is given
        // as dd-MM-yyyy.
        val state = AppState.states[0]
        fragment.binding.etName.setText(name)
        fragment.binding.etMobNo.setText(mobile)
        fragment.viewModel.typeText.set("07-04-1999")
        fragment.viewModel.genderText.set("Female")
        fragment.viewModel.selectedState = state
        fragment.viewModel.stateName.set(state.name)
        fragment.viewModel.selectedDistrict = state.districts!![0]
        fragment.viewModel.districtName.set(state.districts!![0].name)
        // Pushes pending data-binding changes into the views before the submit click reads them.
        fragment.binding.executePendingBindings()
        fragment.binding.btnSubmit.performClick()
    }

    @Test
    fun aKnownEmailSignsInAndGoesOnToLoading() {
        // Saving first makes the email known to the server, and the returned id is what sign-in
        // should store in Prefs.
        val id = EStudent.parseStudent(saveStudent("asha@example.in")).id
        val activity = start(null)
        signIn(activity, "asha@example.in")
        waitUntil("the loading screen") { startedActivity(activity) == LoadingActivity::class.java.name }
        assertEquals(id, Prefs.userId)
        assertEquals("asha@example.in", Prefs.email)
    }

    @Test
    fun anUnknownEmailGoesOnToRegister() {
        val activity = start(null)
        signIn(activity, "new@example.in")
        waitUntil("the register screen") { activity.navController.currentDestination?.id == R.id.FRegister }
        // No account is found, so the user id stays 0 while the register screen opens.
        assertEquals(0, Prefs.userId)
    }

    @Test
    fun anEmptyNameIsReportedFirst() {
        Prefs.setEmail("new@example.in")
        val fragment = screen(start("Register")) as RegisterFragment
        // The mobile number "98765" is short too, yet only the name field gets an error, which
        // shows the name is checked first.
        submit(fragment, "", "98765")
        assertEquals(fragment.getString(R.string.error_valid_name), fragment.binding.etName.error)
        assertNull(fragment.binding.etMobNo.error)
    }

    @Test
    fun aValidFormSavesTheStudentAndGoesOnToLoading() {
        Prefs.setEmail("new@example.in")
        val activity = start("Register")
        submit(screen(activity) as RegisterFragment, "Ravi Kumar", "9123456780")
        waitUntil("the loading screen") { startedActivity(activity) == LoadingActivity::class.java.name }
        val saved = serverStudent("new@example.in")
        // The form's "07-04-1999" reaches the server as "1999-4-7T00:00:00Z", with day and month
        // swapped into place and no zero padding.
        assertEquals(listOf("Ravi Kumar", "9123456780", "1999-4-7T00:00:00Z", "Female"), listOf(saved.name, saved.mobile, saved.dateOfBirth, saved.gender))
        assertEquals(listOf(1, 1, 1, 1), saved.item.let { listOf(it.stateId, it.districtId, it.levelId, it.topicId) })
        assertEquals(saved.id, Prefs.userId)
    }

    @Test
    fun answersWithoutATopicOrAStudentFailTheRegistration() {
        // The server has no topic to start a new student on.
        val data = JsonParser.parseString(File("stubs/data.json").readText()).asJsonObject.apply { add("topic", JsonArray()) }
        // The old server is stopped first so the replacement can bind port 8088.
        server.stop()
        server = StubServer.start(File.createTempFile("data", ".json").apply { writeText(data.toString()) }.toPath(), 8088)
        Prefs.setEmail("new@example.in")
        val fragment = screen(start("Register")) as RegisterFragment
        submit(fragment, "Ravi Kumar", "9123456780")
        // Waits until the progress dialog is gone and signing in has ended, the point at which the
        // failed save is complete.
        waitUntil("the failure") { fragment.progressDialog == null && !fragment.isSigningIn }
        assertEquals(0, serverStudent("new@example.in").id)

        // An update answered with 200 but no student id fails too.
        var result: Any? = null
        // Calls the response handler directly with a 200 status and an empty JSON body; its
        // listener is expected to receive false.
        StudentSaveResponseHandler(object : TaskCompletedListener() {
            override fun <T> onEvent(t: T) { result = t }
        }, fragment).onResponse(ResponseObj().apply { responseCode = 200; response = "{}" })
        assertEquals(false, result)
    }

    /** The rows of the list dialog on top, laid out. */
    private fun pickerRows(): RecyclerView {
        // Idles so the dialog is shown, then lays out its list so that rows exist as children.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        return rows
    }

    @Test
    fun thePickersOfferTheChosenLanguagesStatesThenThatStatesDistricts() {
        // With languageId 1, only the states whose third argument is 1 are offered, Maharashtra
        // and Kerala, which is the count of 2 checked below.
        AppState.states.add(StateItem(1, "महाराष्ट्र", 2, arrayListOf(DistrictItem(1, 1, "पुणे", 2))))
        AppState.states.add(StateItem(2, "Kerala", 1, arrayListOf(DistrictItem(3, 2, "Kochi", 1))))
        val fragment = screen(start("Register")) as RegisterFragment
        // Here tvFooterNote opens the state picker and tvTitle opens the district picker.
        fragment.binding.tvFooterNote.performClick()
        var rows = pickerRows()
        assertEquals(2, rows.adapter!!.itemCount)
        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Kerala", fragment.binding.tvFooterNote.text.toString())

        fragment.binding.tvTitle.performClick()
        rows = pickerRows()
        // After Kerala is picked, the district list holds only Kochi, which has id 3.
        assertEquals(1, rows.adapter!!.itemCount)
        rows.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Kochi", 3), listOf(fragment.binding.tvTitle.text.toString(), fragment.viewModel.selectedDistrict?.id))
    }

    @Test
    fun anExistingAccountIsOfferedInsteadOfANewOne() {
        saveStudent("asha@example.in")
        Prefs.setEmail("asha@example.in")
        val fragment = screen(start("Register")) as RegisterFragment
        submit(fragment, "Asha Rao", "9123456780")
        // Submitting an email that already has an account leads to a yes/no dialog instead of a
        // save.
        waitUntil("the yes/no dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btnYes) != null }
        assertEquals(fragment.getString(R.string.info_title_account_exists),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
        // The stored name is still "Asha", so no new or changed student was saved.
        assertEquals("Asha", serverStudent("asha@example.in").name)
    }

    @Test
    fun aProfileEditSendsTheUpdateAndReturnsToMain() {
        val json = saveStudent("asha@example.in")
        // Stores the saved profile JSON, its id and its email, which the "Profile" entry loads
        // into the form.
        Prefs.setUserJson(json)
        Prefs.setUserId(EStudent.parseStudent(json).id)
        Prefs.setEmail("asha@example.in")
        val activity = start("Profile")
        val fragment = screen(activity) as RegisterFragment
        // The form opens filled with the stored profile.
        assertEquals("Asha", fragment.binding.etName.text.toString())
        // The stored date "1999-04-07T00:00:00Z" is shown in the form as "07-04-1999".
        assertEquals("07-04-1999", fragment.viewModel.typeText.get())
        assertEquals("Pune", fragment.viewModel.districtName.get())

        fragment.binding.etName.setText("Asha Rao")
        fragment.binding.btnSubmit.performClick()
        // A successful edit hands back to MainActivity.
        waitUntil("the main screen") { startedActivity(activity) == MainActivity::class.java.name }
        assertEquals("Asha Rao", serverStudent("asha@example.in").name)
    }

    @Test
    fun logoutClearsTheStoredUserAndShowsLogin() {
        Prefs.setUserJson(saveStudent("asha@example.in"))
        Prefs.setUserId(1)
        Prefs.setEmail("asha@example.in")
        // Opening with "Logout" lands on FLogin and clears the user id, the email and the stored
        // user JSON.
        val activity = start("Logout")
        assertEquals(R.id.FLogin, activity.navController.currentDestination?.id)
        assertEquals(0, Prefs.userId)
        assertNull(Prefs.email)
        assertNull(Prefs.getString("userJson"))
    }
}
