/*
 * Holds the login screen's Google sign-in client, Firebase auth instance and a loadingState
 * visibility value.
 */
package app.onboarding

import androidx.databinding.ObservableField
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import base.BaseViewModel

class LoginViewModel : BaseViewModel() {
    var googleSignInClient: GoogleSignInClient? = null
    var firebaseAuth: FirebaseAuth? = null
    /**
     * Starts at 0, which equals View.VISIBLE; LoginNoInternetHandler sets it to View.GONE.
     */
    var loadingState: ObservableField<Int> = ObservableField(0)
}
