/*
 * Sends a bodyless GET to the first URL of the array and returns the reply; any other URLs are
 * ignored.
 */
package server


class AllScoreboardRequest : Function1<Array<out String>, ResponseObj> {
    override fun invoke(urlList: Array<out String>): ResponseObj {
        // Fetch from first link
        return HttpHelper.request(urlList[0], "GET", null);
    }
}
