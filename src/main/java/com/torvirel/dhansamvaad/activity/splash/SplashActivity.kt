/*
 * Starts the app: the device is tested for root first, then the session is prepared and the app
 * moves on. onCreate runs a chain of root checks that stops at the first hit. A rooted device only
 * gets a dialog that closes the app. Otherwise proceedAfterChecks picks one of two paths. If
 * translations are already stored, it waits out the splash time and starts WaitDoneCoroutine. If
 * not, it checks the network, generates a cookie and then fetches the role, and each failure shows
 * a dialog that retries or exits. The title fade-in and the footer wait start in onCreate on every
 * device, alongside the checks.
 */
package com.torvirel.dhansamvaad.activity.splash

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import base.BaseViewModel
import app.binding.ImageProgressTextBinding
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.R
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.RootBeerNative
import com.scottyab.rootbeer.util.QLog
import com.torvirel.dhansamvaad.activity.select_language.SelectLanguageActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.util.NoSuchElementException
import java.util.Scanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.database.LanguageRepository
import com.torvirel.dhansamvaad.database.DB
import server.PagedFetchTask
import server.StudentApi
import splash.FadeInCallback
import splash.TitleFadeInListener
import splash.FooterViewModel
import splash.RoleCallback
import splash.RoleCoroutine
import splash.WaitDoneCoroutine
import splash.WaitFooterAnimFunction
import app.ui.DialogFactory
import app.ui.FunctionAsyncTask
import app.ui.AppState
import app.ui.Prefs
import app.ui.TaskCompletedListener

/**
 * Splash screen implementation class.
 *
 * Runs root checks, then the network and session checks.
 */
class SplashActivity : BaseActivity(R.layout.activity_splash, hasToolbar = false) {

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(FooterViewModel::class.java)
    }

    /**
     * Confirming the no-internet dialog runs the whole network and session path again, so the user
     * can retry any number of times.
     */
    private class RetryAction(private val activity: SplashActivity) : TaskCompletedListener() {
        override fun onStart() {
            activity.proceedAfterChecks()
        }
    }

    /**
     * Proceed with checks.
     */
    fun proceedAfterChecks() {
        // The stored-translations flag picks the path: with it set, only the splash wait runs;
        // without it, the network check, cookie and role fetch run first.
        val isLanguageLoaded =
            Prefs.getBoolean("gotLangTrans")

        if (isLanguageLoaded) {
            // waitGif sleeps on the task's worker thread, and the listener ignores its boolean
            // result, so WaitDoneCoroutine starts on the IO dispatcher even after an interrupted
            // wait.
            FunctionAsyncTask<Unit, Boolean>(
                ::waitGif,
                object : TaskCompletedListener() {
                    override fun <T> onEvent(result: T) {
                        GlobalScope.launch(
                            Dispatchers.IO,
                            block = WaitDoneCoroutine(this@SplashActivity)
                        )
                    }

                }).execute(*emptyArray<Unit>())

        } else {
            val networkCheck = FunctionAsyncTask(::checkNetwork,
                object : TaskCompletedListener() {
                    override fun <T> onEvent(result: T) {
                        // Only an exact true from checkNetwork moves on; null or false shows the
                        // retry dialog.
                        if (result != null && result == true) {
                            // The cookie is generated inside the task, and ServerResponseCallback
                            // decides between the role fetch and the exit dialog.
                            FunctionAsyncTask(StudentApi::generateCookie,
                                ServerResponseCallback(this@SplashActivity))
                                .execute(*emptyArray<Unit>())
                        } else {
                            DialogFactory.showOkDialog(
                                this@SplashActivity,
                                getString(R.string.error_no_internet_title),
                                getString(R.string.error_no_internet_body),
                                RetryAction(this@SplashActivity))
                        }
                    }
                })
            networkCheck.execute(*emptyArray<Unit>())
        }
    }

    /** Splash screen wait time in millis.  */
    val gifWaitMillis = 3000L
    /** Duration of the fade-in animation.  */
    val fadeDurationMillis = 3500L
    val transitionMillis: Long = 800L
    /**
     * The fade time minus the transition time, so 3500 - 800 = 2700 ms.
     */
    val minSplashMillis: Long = fadeDurationMillis - transitionMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // security checks
        val detector = RootBeer(this)
        // Each check returns true from this labeled block as soon as it finds a sign of root. A
        // later check runs only when every earlier one was negative, and false comes back only
        // when all of them pass.
        val isRooted: Boolean = kotlin.run rootCheck@{
            if (detector.detectRootManagementApps()) {
                return@rootCheck true
            }

            if (detector.detectPotentiallyDangerousApps()) {
                return@rootCheck true
            }

            if (detector.checkForBinary("su")) {
                return@rootCheck true
            }

            // Maps property keys to the values that mark a debuggable or insecure build. The value
            // is wrapped in brackets because getprop prints each line as [key]: [value].
            hashMapOf<String, String>().also {
                it.put("ro.debuggable", "1")
                it.put("ro.secure", "0")
            }.also { props ->
                var resultLines: Array<String>? = null

                var process: Process? = null
                try {
                    process = Runtime.getRuntime().exec("getprop")
                    process.inputStream?.let {
                        // The \A delimiter makes Scanner return the whole stream as one token.
                        // Empty output throws NoSuchElementException, which is caught and leaves
                        // resultLines null. Trailing empty lines are dropped.
                        resultLines = Scanner(it).useDelimiter("\\A").next().split("\n")
                            .dropLastWhile { line -> line.isEmpty() }.toTypedArray()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                } finally {
                    // The child process is released, which also closes its output stream.
                    process?.destroy()
                }

                var result = false

                // If getprop could not be run or read, this check is skipped and does not count as
                // root.
                if (resultLines == null) {
                    return@also
                }

                for (line in resultLines!!) {
                    for (key in props.keys) {
                        // Both tests are substring tests on the same line: a line such as
                        // [ro.secure]: [0] contains both the key and the bracketed value, so it
                        // flags the device.
                        if (line.contains(key)) {
                            val check = "[" + props[key] + "]"
                            if (line.contains(check)) {
                                QLog.v(key + " = " + check + " detected!")
                                result = true
                            }
                        }
                    }
                }

                if (result) {
                    return@rootCheck true
                }
            }

            run {
                var resultLines: Array<String>? = null
                var process: Process? = null
                try {
                    // mount prints one mount per line, and after splitting on spaces the mount
                    // point is at index 1 and the options at index 3.
                    process = Runtime.getRuntime().exec("mount")
                    process.inputStream?.let {
                        resultLines = Scanner(it).useDelimiter("\\A").next().split("\n")
                            .dropLastWhile { line -> line.isEmpty() }.toTypedArray()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                } finally {
                    // The child process is released, which also closes its output stream.
                    process?.destroy()
                }

                var result = false

                if (resultLines == null) {
                    return@run
                }

                for (line in resultLines!!) {
                    val lineSplit = line.split(" ").dropLastWhile { it.isEmpty() }
                    // A line with fewer than four fields cannot supply both indexes, so it is
                    // logged and skipped.
                    if (lineSplit.size < 4) {
                        QLog.e("Error formatting mount line: $line")
                        continue
                    }

                    val mountPoint = lineSplit[1]
                    val mountOptions = lineSplit[3]

                    // Each mount point is compared, ignoring case, with RootBeer's list of system
                    // paths, and a match whose options include rw marks the device.
                    for (pathToCheck in pathsThatShouldNotBeWritable) {
                        if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                            // Split options out and compare against "rw" to avoid false positives
                            for (option in mountOptions.split(",")) {
                                if (option.equals("rw", ignoreCase = true)) {
                                    QLog.v("$pathToCheck path is mounted with rw permissions! $line")
                                    result = true
                                    // Exits only the option loop; the remaining paths in
                                    // pathsThatShouldNotBeWritable
                                    // are still compared.
                                    break
                                }
                            }
                        }
                    }
                }

                if (result) {
                    return@rootCheck true
                }
            }

            // Builds signed with test keys carry that tag in Build.TAGS.
            if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                return@rootCheck  true
            }


            kotlin.run {
                var result = false
                var process: Process? = null

                try {
                    // Any output line from which su means an su binary was found on the PATH,
                    // while any throwable leaves result false.
                    process = Runtime.getRuntime().exec(arrayOf("which", "su"))

                    val `in` = BufferedReader(InputStreamReader(process.inputStream))

                    if (`in`.readLine() != null) {
                        result = true
                    }
                } catch (e: Throwable) {
                    // a failed lookup counts as "su" not found
                } finally {
                    process?.destroy()
                }

                if (result) {
                    return@rootCheck true
                }
            }

            var result = false

            // When the native library did not load, this check is skipped and counts as negative.
            if (!RootBeerNative().wasNativeLibraryLoaded()) {
                QLog.e("We could not load the native library to test for root")
            } else {
                // Joins su directly onto each folder string with no separator added.
                val suPaths = getPaths().map { "${it}su" }.toTypedArray()

                val rootBeerNative = RootBeerNative()
                try {
                    rootBeerNative.setLogDebugMessages(true)
                    // A native count of one or more counts as root, and an UnsatisfiedLinkError
                    // leaves result false.
                    result = 1 <= rootBeerNative.checkForRoot(suPaths)
                } catch (e: UnsatisfiedLinkError) {
                    // ignored for now
                }
            }

            if (result) {
                return@rootCheck true
            }


            if (detector.checkForBinary("magisk")) {
                return@rootCheck true
            }

            return@rootCheck false
        }

        // A rooted device gets only the dialog, and confirming it calls finishAffinity;
        // proceedAfterChecks is not called on this branch.
        if (isRooted) {
            DialogFactory.showInfoDialog(this,
                getString(R.string.error_rooted_title),
                getString(R.string.error_rooted_body),
                object : TaskCompletedListener() {
                    override fun onStart() = finishAffinity()
                })
        } else {
            proceedAfterChecks()
        }

        // fade-in animation
        AnimationUtils.loadAnimation(this, R.anim.fade_in).also {
            it.duration = fadeDurationMillis
            (binding as ImageProgressTextBinding).titleText.startAnimation(it)
            it.setAnimationListener(TitleFadeInListener(this))
        }

        FunctionAsyncTask(
            WaitFooterAnimFunction(this),
            FadeInCallback(this)
        ).execute(*emptyArray<Unit>())
    }

    /**
     * Fetches the role of a user once the cookie is ready, or shows a server error.
     */
    private class ServerResponseCallback(private val activity: SplashActivity) :
        TaskCompletedListener() {
        private class ExitAppAction(private val activity: SplashActivity) :
            TaskCompletedListener() {
            override fun onStart() = activity.finishAffinity()
        }

        /**
         * Anything except an exact true, null included, means no cookie and shows a dialog that
         * calls finishAffinity.
         */
        override fun <T> onEvent(result: T) {
            if (result == null || result != true) {
                DialogFactory.showInfoDialog(
                    activity,
                    activity.getString(R.string.error_server_title),
                    activity.getString(R.string.error_server_body),
                    ExitAppAction(activity)
                )
            } else {
                // RoleCoroutine is launched on the main dispatcher, and the /role fetch starts
                // right after it; neither waits for the other here.
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = RoleCoroutine(activity)
                )
                PagedFetchTask(
                    RoleCallback(
                        activity
                    )
                ).execute("/role")
            }
        }
    }

    /** Connectivity check.  */
    private fun checkNetwork(vararg params: Unit): Boolean {
        var isAvailable = false
        // Uses the application context from ApplicationBase. The network counts as available only
        // when an active network exists and the host name lookup completes; any exception during
        // the lookup gives false.
        val cm = ApplicationBase.mContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        if (activeNetwork != null) {
            try {
                // check whether an outer server (Google) is really reachable
                val addr: InetAddress = InetAddress.getByName("google.com")
                isAvailable = !addr.equals("")
            } catch (e: Exception) {
                isAvailable = false
            }
        }
        return isAvailable
    }

    /**
     * Called once the languages and translations are stored: keeps the languages for the language
     * screen and opens it.
     */
    suspend fun onTranslationsLoaded() {
        // Reads every stored language on the calling coroutine and replaces the contents of
        // AppState's list with them. It then switches to the main dispatcher to open the language
        // screen, where SelectLanguageActivity copies that list.
        val languages = LanguageRepository(DB.getInstance(this).getLanguageDao()).getAll()
        AppState.languages.clear()
        AppState.languages.addAll(languages)
        GlobalScope.launch(Dispatchers.Main) {
            navigateTo(SelectLanguageActivity::class.java, false)
        }
    }

    /** Waits for the splash screen time before it can proceed.  */
    private fun waitGif(vararg params: Unit): Boolean {
        var result = false
        try {
            // Blocks the calling thread for gifWaitMillis, so it is run through FunctionAsyncTask
            // in proceedAfterChecks rather than called directly on the main thread.
            Thread.sleep(gifWaitMillis)
            result = true
        } catch (e: InterruptedException) {
            // an interrupted wait reports false
        }
        return result
    }

    /**
     * Reaches package-private members of RootBeer's Const through reflection. The class and the
     * field are looked up when the companion is initialised, while getPaths repeats its method
     * lookup on every call.
     */
    companion object {
        /** RootBeer's Const, which keeps these lists package-private. */
        private val rootBeerConst = Class.forName("com.scottyab.rootbeer.Const")

        /** Const.pathsThatShouldNotBeWritable: system paths that must not be mounted rw. */
        @Suppress("UNCHECKED_CAST")
        val pathsThatShouldNotBeWritable: Array<String> = rootBeerConst
            .getDeclaredField("pathsThatShouldNotBeWritable").apply { isAccessible = true }.get(null) as Array<String>

        /** Const.getPaths(): the folders where an su binary may sit, PATH's included. */
        fun getPaths(): Array<String> = rootBeerConst
            .getDeclaredMethod("getPaths").apply { isAccessible = true }.invoke(null) as Array<String>
    }
}
