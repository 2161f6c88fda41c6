package base

/** Opens the profile (the on-boarding screen in edit mode) once the drawer has closed. */
class DelayedProfileOpen(private val activity: BaseActivity) : Runnable {
    override fun run() {
        // The task is cleared, so the screen holding the drawer is finished as well.
        activity.openOnBoardingInNewTask("Profile")
    }
}
