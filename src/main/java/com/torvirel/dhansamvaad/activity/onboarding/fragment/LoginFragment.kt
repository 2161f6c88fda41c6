/*
 * Drives Google sign-in and the student lookup that follows it. onViewCreated sets up the Firebase
 * instance and the Google client on the view model, and starts a background network check.
 * resultLauncher turns a returned Google account into a Firebase credential in
 * firebaseAuthWithGoogle. onUserSignedIn stores the email and display name, shows a blocking
 * dialog, checks the network, then searches for the student by email. AuthResultCallback picks the
 * next screen. The progressDialog and isSigningIn fields are shared by these steps, and whichever
 * branch ends a lookup clears them.
 */
package com.torvirel.dhansamvaad.activity.onboarding.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import com.torvirel.dhansamvaad.activity.main.MainActivity
import app.binding.SignInBaseBinding
import server.StudentApi
import app.ui.FunctionAsyncTask
import app.ui.FragmentId
import app.ui.Prefs
import app.ui.TaskCompletedListener
import clicks.FragmentClickListener
import clicks.SignInCompleteListener
import base.BaseFragment
import base.BaseViewModel
import app.ui.ViewHelper
import app.onboarding.DismissAndLoadDataHandler
import app.onboarding.LoginNoInternetHandler
import app.onboarding.LoginResponseHandler
import app.onboarding.LoginViewModel
import app.onboarding.NetworkCheckFunction
import app.onboarding.RegisterScreenLoader
import app.onboarding.WaitForSyncWorkerFunction
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment(R.layout.fragment_login, BR.viewModel) {
    /**
     * The dialog shown by onUserSignedIn. AuthResultCallback and the no-internet branch both
     * dismiss it and set it to null, so a non-null value means a lookup is in progress.
     */
    var progressDialog: Dialog? = null
    /**
     * Becomes true only after the network check passes, and is cleared by AuthResultCallback or
     * the no-internet branch. While it is true, onUserSignedIn still stores the user's details but
     * starts no second lookup.
     */
    var isSigningIn: Boolean = false

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Prefs.setLastFragment(FragmentId.Login)

        // This must be set before firebaseAuthWithGoogle runs; if it is null, that method only
        // shows the auth-failure message.
        getViewModel().firebaseAuth = FirebaseAuth.getInstance()
        // Requesting the ID token with the web client id is what gives acct.idToken a value for
        // the Firebase credential. The email is requested because the student search is keyed by
        // email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        val c = requireActivity()
        getViewModel().googleSignInClient = GoogleSignIn.getClient(c, gso)

        getBinding().signInButton!!.setOnClickListener(FragmentClickListener(this, 4))

        // Checks connectivity as soon as the screen appears; LoginNoInternetHandler receives the
        // result.
        FunctionAsyncTask(NetworkCheckFunction(), LoginNoInternetHandler(this)).execute()
    }

    /**
     * This is registered in a property initializer, so it exists before the fragment starts, as
     * the Activity Result API requires. Any result code other than RESULT_OK is dropped without a
     * message.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val account: GoogleSignInAccount?
                try {
                    // getResult throws ApiException when the Google task failed, so
                    // firebaseAuthWithGoogle is then skipped.
                    account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(
                        ApiException::class.java
                    )
                    firebaseAuthWithGoogle(account)
                } catch (e: ApiException) {
                    // sign-in failed: shown as the auth-failure message
                    ViewHelper.showMessage(getBinding().signInButton!!, getString(R.string.msg_AuthFail))
                }
            }
        }

    // Needs an active network and a host name that resolves
    private fun checkNetwork(p: Array<out Unit>): Boolean {
        val connectivityManager =
            ApplicationBase.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network it returns false at once, without a lookup.
        if (connectivityManager.activeNetwork != null) {
            var reachable = false
            try {
                // This is a blocking DNS lookup. Any exception, such as an unresolved host, leaves
                // reachable false.
                val address = InetAddress.getByName("google.com")
                reachable = !address.equals("")
            } catch (e: Exception) {
            }
            return reachable
        }
        return false
    }

    /**
     * Passed to LoginResponseHandler by onUserSignedIn. onEvent casts its result to Boolean, so a
     * result of any other type throws ClassCastException. True leads to MainActivity or
     * LoadingActivity; false leads toward registration.
     */
    class AuthResultCallback(private val fragment: LoginFragment) : TaskCompletedListener() {
        override fun <T> onEvent(result: T) {
            val authSuccessful = result as Boolean

            // The dialog is dismissed before any route, so it never stays over the next screen.
            if (fragment.progressDialog != null) {
                fragment.progressDialog!!.dismiss()
            }
            fragment.progressDialog = null


            if (authSuccessful) {
                //if user came in profile edit mode
                if (RegisterFragment.isEditing) {
                    //already has a profile , user is editing it
                    fragment.navigateTo(MainActivity::class.java, false)

                } else {
                    //a known student goes on to loading
                    Prefs.setRegistered(true)
                    fragment.navigateTo(LoadingActivity::class.java, false)
                }
                // Cleared on both success routes, so a later sign-in takes the loading path unless
                // the register screen sets it again.
                RegisterFragment.isEditing = false

            } else {

                val gotStateDistrict = Prefs.getInt("gotStateDistrict")
                // With a value of 0 or 1, a new non-cancellable dialog is shown and the sync
                // worker is awaited before DismissAndLoadDataHandler takes over. With 2 or more,
                // the wait is skipped.
                if (gotStateDistrict < 2) {

                    val context = fragment.requireActivity()
                    val dialog = Dialog(context)
                    dialog.setContentView(R.layout.dialog_progress)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    val window = dialog.window
                    if (window != null) window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    dialog.show()
                    FunctionAsyncTask(WaitForSyncWorkerFunction(fragment), DismissAndLoadDataHandler(dialog, fragment)).execute()
                } else {
                    // The register data loads on Dispatchers.IO, off the main thread.
                    GlobalScope.launch(Dispatchers.IO) { RegisterScreenLoader(fragment).loadDataAndGoToRegister() }
                }

            }
            // Reset on every outcome, so a later sign-in event can start a new lookup.
            fragment.isSigningIn = false
        }
    }


    /**
     * Authenticate user using his google account details
     *
     * @param acct gives account details
     */
    fun firebaseAuthWithGoogle(acct: GoogleSignInAccount?) {
        // Both the account and the Firebase instance from onViewCreated are required; if either is
        // missing, the user sees the auth-failure message.
        if (acct != null && getViewModel().firebaseAuth != null) {
            val idToken = acct.idToken
            // The null second argument means only the ID token is used, with no access token.
            val credential = GoogleAuthProvider.getCredential(idToken, null)
            val mActivity = requireActivity()
            // Because the listener is bound to the activity, it is removed when that activity
            // stops.
            getViewModel().firebaseAuth!!
                .signInWithCredential(credential)
                .addOnCompleteListener(mActivity, SignInCompleteListener(this))

        } else {
            ViewHelper.showMessage(getBinding().signInButton!!, getString(R.string.msg_AuthFail))
        }
    }


    /**
     * Stores the signed-in user's details and looks up the student profile
     *
     * @param user user sign in details
     */
    fun onUserSignedIn(user: FirebaseUser?) {

        // With a null user, nothing is stored and no dialog appears.
        if (user == null) {
            return  //do nothing
        }
        val email = user.email
        //store user email and his display name
        Prefs.setEmail(email ?: "")
        val displayName = user.displayName
        Prefs.setString("displayName", displayName ?: "")
        //find student , to go inside login or profile screen

        if (isSigningIn) return

        //hide keyboard
        val c = requireActivity()
        // The keyboard is hidden before the modal dialog covers the screen.
        val focusedView = c.currentFocus
        if (focusedView != null) {
            val imm =
                c.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            try {
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            } catch (ignored: NullPointerException) {
                ignored.printStackTrace()
            }
        }
        val context = requireActivity()
        // This is a full-width dialog that cannot be cancelled. It blocks input until
        // AuthResultCallback or the no-internet branch dismisses it through progressDialog.
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_progress)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        if (window != null) window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.show()

        progressDialog = dialog

        // checkNetwork runs through FunctionAsyncTask, and this listener gets its Boolean. A null
        // or false result takes the no-internet branch.
        FunctionAsyncTask(::checkNetwork, object : TaskCompletedListener() {
            override fun <T> onEvent(result: T) {
                if (result != null && result as Boolean) {
                    // Set before the search starts, so repeated sign-in events are ignored until
                    // AuthResultCallback resets it.
                    isSigningIn = true
                    // Reads back the email stored at the start of this method.
                    val email = Prefs.email
                    //confirm username (email) is found or not
                    if (email == null) {
                        ViewHelper.showMessage(
                            getBinding().signInButton!!,
                            "Couldn't read your email address, Please try signing in again."
                        )
                    } else {
                        // AuthResultCallback is handed on through LoginResponseHandler; it closes
                        // the dialog and picks the next screen.
                        StudentApi.searchStudent(
                            email,
                            LoginResponseHandler(this@LoginFragment, AuthResultCallback(this@LoginFragment))
                        )
                    }
                } else {
                    // Both shared fields are cleared here so that the user can retry signing in.
                    if (progressDialog != null) {
                        progressDialog!!.dismiss()
                    }
                    progressDialog = null
                    isSigningIn = false
                    ViewHelper.showMessage(getBinding().signInButton!!, getString(R.string.error_no_internet))
                }
            }
        }).execute()
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * These casts throw ClassCastException if the layout binding or view model is of another type.
     */
    override fun getBinding(): SignInBaseBinding = super.getBinding() as SignInBaseBinding

    override fun getViewModel(): LoginViewModel = super.getViewModel() as LoginViewModel
}
