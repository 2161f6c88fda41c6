package language

import base.BaseViewModel

/** The language selection screen's view model (activity_select_language binds no value of it). */
class SelectLanguageViewModel : BaseViewModel()
