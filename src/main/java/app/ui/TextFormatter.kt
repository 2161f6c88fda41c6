package app.ui

import java.util.Locale

object TextFormatter {
    @JvmField var englishLanguageId = 0

    /**
     * Runs once, on first access. Later changes to AppState.languages are not picked up.
     */
    init {
        for (lang in AppState.languages) {
            if (lang.shortName == "en") {
                englishLanguageId = lang.serverId
                break
            }
        }
    }

    /** Return the translation of [input] for the chosen language, or the input unchanged if there is none. */
    fun translate(input: String): String {
        // The "null" that a null text becomes is blanked in every language, English too.
        if (input == "null") return ""
        if (Prefs.languageId == englishLanguageId) return input
        var result: String = input
        val translation = AppState.translations[result.trim().lowercase(Locale.ENGLISH)]
        if (translation != null) result = org.jsoup.Jsoup.parse(translation).text()
        return result
    }
}
