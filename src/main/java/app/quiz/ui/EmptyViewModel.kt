/*
 * View model that adds nothing to BaseViewModel's behaviour.
 */
package app.quiz.ui

import base.BaseViewModel

class EmptyViewModel : BaseViewModel()
