package onboard

import base.BaseViewModel

/** The on-boarding screen's view model (activity_on_boarding binds no value of it). */
class OnBoardingViewModel : BaseViewModel()
