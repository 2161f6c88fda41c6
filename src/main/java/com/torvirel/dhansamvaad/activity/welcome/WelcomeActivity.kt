/*
 * Builds a three-slide welcome pager. onCreate fills `slides` with an image, an HTML-styled title
 * and body text, hands them to a RowAdapter on the ViewPager2, and sets the initial button state.
 * After that, page changes reach updateControls through PageChangeCallback, which is registered in
 * onResume and unregistered in onPause, so swipes are only handled while the activity is resumed.
 * updateControls casts the view model to PagerItemViewModel and the binding to PagerBinding, so
 * both must hold those types.
 */
package com.torvirel.dhansamvaad.activity.welcome

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import base.BaseViewModel
import app.binding.PagerBinding
import clicks.FragmentClickListener
import clicks.ClickDispatcher
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.SlideItem
import onboarding.PagerItemViewModel
import onboarding.SlideCallback
import onboarding.WelcomeSlideBinder
import app.ui.RowAdapter
import app.ui.TextFormatter

class WelcomeActivity : BaseActivity(R.layout.activity_welcome, false) {

    /**
     * Filled only in onCreate. updateControls uses its size to find the last page, so the list
     * must be populated before the first updateControls call.
     */
    val slides = arrayListOf<SlideItem>()
    /**
     * Kept in a field so that onPause unregisters the same instance that onResume registered.
     */
    val pageChangeListener: PageChangeCallback = PageChangeCallback()

    companion object {}

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateControls(position)
        }
    }

    /**
     * With three slides, positions 0 and 1 show the next label and position 2 (size - 1) shows
     * proceed. The previous button is hidden only on position 0.
     */
    fun updateControls(position: Int) {
        if (position < slides.size - 1) {
            (viewModel as PagerItemViewModel).buttonText.set(getString(R.string.next))
        } else {
            (viewModel as PagerItemViewModel).buttonText.set(getString(R.string.proceed))
        }
        (binding as PagerBinding).btnPrev.visibility = if (position == 0) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each title is HTML in which the second phrase sits inside a font tag that gives it a
        // colour. FROM_HTML_MODE_LEGACY turns this into a styled Spanned. Title phrases go through
        // TextFormatter.translate, while the body text is passed as a plain string.
        slides.add(
            SlideItem(
                R.drawable.i_welcome_01, HtmlCompat.fromHtml(
                    "${TextFormatter.translate("MONEY MANAGED WELL")} = <font color='#E51837'>${TextFormatter.translate(
                        "MONEY EARNED"
                    )}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ), "Just like earning money from our jobs is very important, taking care of the earned money is equally important for a happy & prosperous life"
            )
        )
        slides.add(
            SlideItem(
                R.drawable.i_welcome_02, HtmlCompat.fromHtml(
                    "${TextFormatter.translate("COMPLEX FINANCIAL CONCEPTS")} <font color='#E51837'>${TextFormatter.translate(
                        "MADE SIMPLE & FUN"
                    )}", HtmlCompat.FROM_HTML_MODE_LEGACY
                ), "Learn about personal finance with Vijay and Amit as they discuss their real-life issues and solutions"
            )
        )
        slides.add(
            SlideItem(
                R.drawable.i_welcome_03, HtmlCompat.fromHtml(
                    "${TextFormatter.translate("LEARN, UNDERSTAND")} <font color='#E51837'>${TextFormatter.translate(
                        "&"
                    )} ${TextFormatter.translate("Apply")}", HtmlCompat.FROM_HTML_MODE_LEGACY
                ), "Test your money knowledge and see how many runs you have put up on scoreboard"
            )
        )

        // The adapter receives an array copy of `slides`, so later changes to the list do not
        // reach it.
        val adapter = RowAdapter<SlideItem>(
            R.layout.fragment_welcome,
            slides.toTypedArray(),
            true,
            WelcomeSlideBinder(this),
            SlideCallback()
        )
        (binding as PagerBinding).viewPager.adapter = adapter

        // The page callback is only registered later, in onResume, so the first page's button text
        // and previous-button visibility are set directly here.
        updateControls((binding as PagerBinding).viewPager.currentItem)

        (binding as PagerBinding).btnNext.setOnClickListener(ClickDispatcher(this, 5))
        (binding as PagerBinding).btnPrev.setOnClickListener(FragmentClickListener(this, 5))
    }

    /**
     * Unregistering here pairs with registering in onResume, so each resume adds the callback
     * exactly once and repeated pause/resume cycles do not stack duplicate listeners.
     */
    override fun onPause() {
        (binding as PagerBinding).viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binding as PagerBinding).viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Scoped to this activity. updateControls casts viewModel to PagerItemViewModel, so it depends
     * on this method returning that type.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(PagerItemViewModel::class.java)
    }
}
