package model

/**
 * One entry of a translation table: the word [translation] in the language [locale], named
 * [country]. Gson fills it.
 */
class LocaleString(val locale: String, val country: String, val translation: String)
