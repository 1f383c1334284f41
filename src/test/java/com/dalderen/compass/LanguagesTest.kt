/*
 * Checks under Robolectric that choosing an entry in the languages screen's spinner sets the
 * default locale and the home activity's configuration, and shows the language's name.
 */
package com.dalderen.compass

import com.cydevex.GpsSmartcompass.R
import com.cydevex.gpssmartcompass.compasss.LanguagesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguagesTest {
    @Test
    fun pickingALanguageAppliesIt() {
        val before = Locale.getDefault()
        val home = startHome()
        val languages = home.open(R.id.LanguageSeletion) as LanguagesFragment
        // The spinner's own first report changes nothing.
        assertTrue(languages.loaded)
        // Opening the screen must leave the default locale as it was, so only a later selection
        // may change it.
        assertEquals(before, Locale.getDefault())

        // Each triple is the spinner position, the expected language code and the shown name. For
        // example, position 5 must give "fr" and "French".
        for ((position, code, name) in listOf(Triple(5, "fr", "French"), Triple(6, "ja", "Japanese"))) {
            languages.binding.spinner.setSelection(position)
            idle()
            assertEquals(code, Locale.getDefault().language)
            // The activity's own configuration is checked as well, so the choice must reach its
            // resources and not only Locale.getDefault().
            assertEquals(code, home.resources.configuration.locales[0].language)
            assertEquals(name, languages.binding.selectedLangue.text.toString())
        }
    }
}
