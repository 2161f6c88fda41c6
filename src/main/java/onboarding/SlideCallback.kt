package onboarding

import app.ui.TaskCompletedListener

/** The welcome slides' adapter callback: a slide hands nothing on. */
class SlideCallback : TaskCompletedListener()
