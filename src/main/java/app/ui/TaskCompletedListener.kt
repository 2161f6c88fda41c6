/*
 * Callback base class with empty default hooks, so subclasses override only the start, response or
 * event hooks they need.
 */
package app.ui

import server.ResponseObj

abstract class TaskCompletedListener {
    open fun onStart() {}
    open fun onResponse(respObj: ResponseObj) {}
    open fun <T> onEvent(obj: T) {}
}
