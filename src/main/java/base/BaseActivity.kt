package base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.torvirel.dhansamvaad.BR

/**
 * A screen activity: sets its layout through the data-binding runtime, sets the view model from
 * [createViewModel] as the binding's `viewModel` variable, and shows the action bar only when
 * [hasToolbar].
 */
abstract class BaseActivity(private val layoutId: Int, private val hasToolbar: Boolean) : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding
    /**
     * Set in onCreate after binding, so it is not yet available while createViewModel runs.
     */
    lateinit var viewModel: BaseViewModel

    /** Holds the handler of a delayed action (the profile's [DelayedProfileOpen]). */
    var handler: Handler? = null

    abstract fun createViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding exists before createViewModel is called, so a subclass may use it there.
        binding = DataBindingUtil.setContentView(this, layoutId)
        viewModel = createViewModel()
        binding.setVariable(BR.viewModel, viewModel)
        // Lets LiveData used in the layout update the views while this activity is started.
        binding.lifecycleOwner = this
        // supportActionBar is null when the theme has no action bar, and then neither call has any
        // effect.
        if (hasToolbar) supportActionBar?.show() else supportActionBar?.hide()
    }

    /** Opens the activity [cls]; this one stays only when [keepCurrent]. */
    fun navigateTo(cls: Class<*>, keepCurrent: Boolean) {
        startActivity(Intent(this, cls))
        // finish comes after startActivity, so the next screen is launched before this one closes.
        if (!keepCurrent) finish()
    }

    /** Opens the on-boarding screen with the extra `tagKey` (Register, Profile, Logout) in place of this one. */
    fun navigateTo(tagKey: String) {
        startActivity(onBoardingIntent(tagKey))
        finish()
    }

    /** Leaves the signed-in screens for the on-boarding screen `tagKey` (Logout, Profile), clearing the task. */
    fun openOnBoardingInNewTask(tagKey: String) {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to a
        // signed-in screen.
        startActivity(onBoardingIntent(tagKey).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * The on-boarding activity is named by a class string, so no compile-time reference to its
     * class is needed.
     */
    private fun onBoardingIntent(tagKey: String): Intent =
        Intent().setClassName(this, ON_BOARDING).putExtra("tagKey", tagKey)

    /** The navigation host of this activity's layout. */
    fun requireNavHostFragment(): NavHostFragment =
        supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    companion object {
        const val ON_BOARDING = "com.torvirel.dhansamvaad.activity.onboarding.OnBoardingActivity"
    }
}
