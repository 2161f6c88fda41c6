package server

import androidx.activity.p_2

/**
 * Only the first URL in the array is requested.
 */
class FirstTopicReference : Function1<Array<String>, ResponseObj> {
    override fun invoke(urlList: Array<String>): ResponseObj {
        // Fetch from first link
        return p_2.g(urlList[0], "GET", null);
    }
}
