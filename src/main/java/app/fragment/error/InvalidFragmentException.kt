/*
 * Reports two kinds of fragment misuse, chosen by the second argument's type: a String selects the
 * reuse-with-previous-ID message, and a nullable ViewGroup selects the <fragment> tag message.
 */
package app.fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class InvalidFragmentException : FragmentException {

    constructor(
        fragment: Fragment,
        previousFragmentId: String
    ) : super(
        fragment,
        "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
    )

    constructor(
        fragment: Fragment,
        container: ViewGroup?
    ) : super(
        fragment,
        "Attempting to use <fragment> tag to add fragment $fragment to container $container"
    )
}
