/*
 * Shows the downloaded HTML page for the current topic in a web view, with a button labelled
 * either to take the topic's quiz or to proceed past it. onViewCreated sends the user back when
 * content data is not yet loaded or no topic is available. When no topic was explicitly chosen, it
 * falls back to AppState.lastTopic. It then sets the button label and click dispatcher and calls
 * loadContent, which picks the label from the matching quiz, finds the page file and loads it.
 * onDestroyView blanks and clears the web view again.
 */
package com.torvirel.dhansamvaad.activity.main.fragment

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient

import androidx.lifecycle.ViewModelProvider

import com.torvirel.dhansamvaad.BR
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.main.MainActivity

import app.binding.WebBinding

import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import app.ui.FragmentId

import java.io.File

import clicks.ClickDispatcher

import storage.FileStore

import app.ui.showMessage

import app.quiz.ui.DialogViewModel
import app.quiz.ui.ContentWebViewClient
import app.quiz.ui.ConsumeLongClickListener

import base.BaseFragment
import base.BaseViewModel

class ContentFragment : BaseFragment(R.layout.fragment_content, BR.viewModel) {

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(DialogViewModel::class.java)
    }

    /**
     * The web view cleanup runs before super.onDestroyView(), so the binding is used before the
     * base class does its own teardown.
     */
    override fun onDestroyView() {
        (binding as WebBinding).webView.loadUrl("about:blank")
        (binding as WebBinding).webView.clearFormData()
        (binding as WebBinding).webView.clearHistory()
        (binding as WebBinding).webView.clearCache(true)
        super.onDestroyView()
    }

    /**
     * Clears the dialog reference held by the view model once the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (viewModel as DialogViewModel).dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content data is still being loaded: tell the user and go back
        val sections = AppState.loadedTypes
        // An empty loadedTypes skips this check, so the screen goes on. For example, loadedTypes
        // holding only Level and Topic lacks Content and sends the user back.
        if (sections.size != 0 && !sections.contains(MasterDataType.Content)) {
            (binding as WebBinding).button.showMessage(getString(R.string.info_loading))
            MainActivity.navigateUp()
            return
        }

        // Without an explicit topic choice the last topic is reused; it may still be null, which
        // the next check catches.
        if (!AppState.topicChosen) {
            AppState.currentTopic = AppState.lastTopic
        }

        if (AppState.currentTopic == null) {
            (binding as WebBinding).webView.showMessage(getString(R.string.info_no_topic))
            MainActivity.navigateUp()
            return
        }

        Prefs.setLastFragment(FragmentId.Content)

        MainActivity.instance?.supportActionBar?.show()
        (viewModel as DialogViewModel).messageText.set(getString( R.string.take_quiz ) )
        (binding as WebBinding).button.setOnClickListener( ClickDispatcher( this, 2 ) )
        loadContent()

    }

    /**
     * Does nothing unless AppState.contents is non-empty and a current topic is set. The topic is
     * read once into a local, so the quiz and content searches below compare against one value.
     */
    fun loadContent() {
        if (AppState.contents.size != 0 && AppState.currentTopic != null) {
            MainActivity.instance?.updateMenuTitles()
            val topic = AppState.currentTopic!!

            // A quiz without questions only lets the user proceed
            for (sheet in AppState.sheets) {
                // Only the first quiz whose id matches the topic is used; if none matches, the
                // label and proceed flag keep their earlier values.
                if (topic.quizId == sheet.id) {
                    if (sheet.questions.isEmpty()) {
                        (viewModel as DialogViewModel).messageText.set(getString(R.string.proceed))
                        (viewModel as DialogViewModel).proceedOnly = true
                    }
                    else
                    if (sheet.questions.isNotEmpty()) {
                        (viewModel as DialogViewModel).messageText.set(getString(R.string.take_quiz))
                        (viewModel as DialogViewModel).proceedOnly = false
                    }
                    // Stops at the first matching quiz, so any later sheet with the same id is
                    // never looked at.
                    break
                }
            }

            // Find the downloaded page for this level, topic and language
            var path = ""
            for (content in AppState.contents) {
                if (content.levelId == topic.levelId && content.topicId == topic.id && content.languageId == Prefs.languageId ) {
                    // The first content entry matching level, topic and the Prefs language wins.
                    // For a content path of "/p", the page is the base path followed by
                    // "/p/content/index.html".
                    path = FileStore.instance.getBasePath(requireContext()) + content.path + "/content/index.html"
                    break
                }
            }
            // Both early returns leave the web view without a new page and the button as it was.
            if (path.isEmpty()) { return }
            val url = "file://" + path
            val file = File(path)
            if (! file.exists()) { return }

            (binding as WebBinding).button.isEnabled = false

            (binding as WebBinding).webView.webViewClient = ContentWebViewClient(this)
            (binding as WebBinding).webView.webChromeClient = WebChromeClient()
            (binding as WebBinding).webView.settings.builtInZoomControls = true
            (binding as WebBinding).webView.settings.javaScriptEnabled = true
            (binding as WebBinding).webView.settings.allowContentAccess = true
            (binding as WebBinding).webView.settings.allowFileAccess = true
            (binding as WebBinding).webView.isClickable = false
            (binding as WebBinding).webView.isVerticalScrollBarEnabled = false
            (binding as WebBinding).webView.setOnLongClickListener( ConsumeLongClickListener.INSTANCE )
            (binding as WebBinding).webView.isLongClickable = false
            (binding as WebBinding).webView.clearCache(true)
            (binding as WebBinding).webView.clearHistory()
            (binding as WebBinding).webView.loadUrl(url)
        }
    }

    companion object {
        /**
         * Fixed at 0 in this fragment.
         */
        val pageIndex: Int = 0
    }
}
