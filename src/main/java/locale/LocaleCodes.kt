package locale

/**
 * The app's language codes, in the order of the string arrays languages and planets_array.
 */
object LocaleCodes {
    private val CODES = arrayOf("af", "ar", "en", "es", "fa", "fr", "ja", "ru", "sq", "th", "tr", "ur", "zh")

    /**
     * Takes a position from 0 to 12; any other throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun languageCodeAt(position: Int): String = CODES[position]
}
