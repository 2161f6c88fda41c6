/*
 * Adds nothing to the base listener, for calls that require a listener but no action.
 */
package app.quiz.ui

import app.ui.TaskCompletedListener

class EmptyAction : TaskCompletedListener()
