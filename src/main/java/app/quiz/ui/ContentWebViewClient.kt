/*
 * When the web page finishes loading, enables the content screen's button and hides its progress
 * bar.
 */
package app.quiz.ui

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebBinding
import com.torvirel.dhansamvaad.activity.main.fragment.ContentFragment

class ContentWebViewClient(
    private val contentFragment: ContentFragment
) : WebViewClient() {

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        // The base client handles the event before the screen changes.
        super.onPageFinished(view, url)

        // The cast throws if the fragment's binding is not a WebBinding.
        val binding = contentFragment.binding as WebBinding

        binding.button.isEnabled = true

        binding.progressBar.visibility = View.GONE
    }
}
