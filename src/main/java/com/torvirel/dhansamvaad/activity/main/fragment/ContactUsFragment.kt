/*
 * Sets up the contact screen once its view exists. It records the screen as the last fragment in
 * Prefs, shows the action bar and refreshes the menu titles. It then puts the translated e-mail
 * and toll-free labels, each with a trailing colon, into the view model's two text fields.
 */
package com.torvirel.dhansamvaad.activity.main.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity

import app.ui.TextFormatter
import app.ui.Prefs
import app.ui.FragmentId

import base.BaseFragment
import base.BaseViewModel
import app.quiz.ui.TextStateViewModel

/**
 * Fragment for the contact screen: its view model holds the e-mail and toll-free number labels.
 */
class ContactUsFragment : BaseFragment(R.layout.fragment_contactus, BR.viewModel) {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so repeated calls while the
     * fragment lives return the same instance.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(TextStateViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Prefs.setLastFragment(FragmentId.ContactUs)

        MainActivity.instance?.supportActionBar?.show()
        MainActivity.instance?.updateMenuTitles()
        (viewModel as TextStateViewModel).questionText.set(TextFormatter.translate(getString(R.string.email_title)) + ":")
        (viewModel as TextStateViewModel).answerText.set(TextFormatter.translate(getString(R.string.toll_free_number_title)) + ":")
    }
}
