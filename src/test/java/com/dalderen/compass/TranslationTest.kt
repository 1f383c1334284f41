/*
 * Checks that each lookup returns the word for a known language code, and falls back to the
 * English word for an unknown code ("de") or an empty one.
 */
package com.dalderen.compass

import com.dalderen.compass.activities.LanguagueSelectionActivity.TranslationLookup
import org.junit.Assert.assertEquals
import org.junit.Test

class TranslationTest {
    @Test
    fun looksUpTheWordAndFallsBackToEnglish() {
        assertEquals("Vent", TranslationLookup.translateWind("fr"))
        assertEquals("aujourd'hui", TranslationLookup.translateToday("fr"))
        assertEquals("圧力", TranslationLookup.translatePressure("ja"))
        assertEquals("Humidity", TranslationLookup.translateHumidity("de"))
        assertEquals("Later", TranslationLookup.translateLater(""))
    }
}
