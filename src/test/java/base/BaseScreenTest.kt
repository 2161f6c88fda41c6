/*
 * Checks the data-binding base classes. A BaseFragment or BaseActivity given a layout inflates
 * that layout and binds the view model that its createViewModel returns. A change to an observable
 * field then shows in the view once the pending bindings run. The last test inflates every layout
 * the generated mapper knows.
 */
package base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.FooterBinding
import app.binding.ScrollDetailBinding
import app.quiz.ui.TextStateViewModel
import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.DataBinderMapperImpl
import com.torvirel.dhansamvaad.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import splash.FooterViewModel

@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {

    /** The contact page's layout and view model, as ContactUsFragment passes them. */
    class ContactScreen : BaseFragment(R.layout.fragment_contactus, BR.viewModel) {
        override fun createViewModel(): BaseViewModel = ViewModelProvider(this)[TextStateViewModel::class.java]
    }

    /** The splash page's layout and view model, as SplashActivity passes them. */
    class SplashScreen : BaseActivity(R.layout.activity_splash, hasToolbar = false) {
        override fun createViewModel(): BaseViewModel = ViewModelProvider(this)[FooterViewModel::class.java]
    }

    @Test
    fun fragmentBindsItsViewModelAndShowsAChangedField() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ContactScreen()
        // commitNow takes the fragment through view creation before the next line runs, so binding
        // and viewModel are already set.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // fragment_contactus generates ScrollDetailBinding, and binding.viewModel must be the very
        // instance the screen created.
        val binding = screen.binding as ScrollDetailBinding
        assertSame(screen.viewModel, binding.viewModel)
        (screen.viewModel as TextStateViewModel).questionText.set("Email:")
        // Observable changes normally reach the views later; executePendingBindings applies them
        // at once so the text can be read straight away.
        binding.executePendingBindings()
        assertEquals("Email:", binding.tvQuestion.text.toString())
    }

    @Test
    fun activityBindsItsViewModelAndShowsAChangedField() {
        // setup drives the activity through create and resume, which inflates activity_splash and
        // binds FooterViewModel.
        val screen = Robolectric.buildActivity(SplashScreen::class.java).setup().get()

        val binding = screen.binding as FooterBinding
        assertSame(screen.viewModel, binding.viewModel)
        (screen.viewModel as FooterViewModel).visibility.set(View.GONE)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.progressBar.visibility)
    }

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // layoutIds is keyed by layout resource id, and keyAt walks those keys by index.
        val layouts = DataBinderMapperImpl.layoutIds
        for (i in 0 until layouts.size()) {
            val binding: ViewDataBinding? = DataBindingUtil.inflate(activity.layoutInflater, layouts.keyAt(i), null, false)
            // The failure message is the layout's resource name. Each binding then runs with no
            // variable set, so its binding expressions must cope with a null view model.
            assertNotNull(activity.resources.getResourceEntryName(layouts.keyAt(i)), binding)
            binding!!.executePendingBindings()
        }
    }
}
