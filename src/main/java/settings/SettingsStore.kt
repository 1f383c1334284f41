package settings

import android.content.Context

/**
 * The app's settings, kept in SharedPreferences: the chosen language and whether a start shows
 * the language chooser (until a language is picked).
 */
class SettingsStore(context: Context) {
    /**
     * Tests read this file and its keys directly, so renaming them breaks those tests.
     */
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The code of the chosen language, or null before one is chosen. */
    val language: String?
        get() = preferences.getString(LANGUAGE, null)

    fun saveLanguage(code: String, position: Int) {
        // apply writes to disk in the background, but the values are readable from these
        // preferences at once.
        preferences.edit().putString(LANGUAGE, code).putInt(LANGUAGE_POSITION, position).apply()
    }

    /**
     * Defaults to true, so a fresh install starts on the chooser.
     */
    fun showLanguageSelection(): Boolean = preferences.getBoolean(SHOW_LANGUAGE_SELECTION, true)

    fun setShowLanguageSelection(show: Boolean) {
        preferences.edit().putBoolean(SHOW_LANGUAGE_SELECTION, show).apply()
    }

    private companion object {
        const val LANGUAGE = "language"
        const val LANGUAGE_POSITION = "language_position"
        const val SHOW_LANGUAGE_SELECTION = "show_language_selection"
    }
}
