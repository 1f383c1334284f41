/*
 * Tests the first start: with no saved settings, MainActivity finishes and opens the language
 * chooser. Picking a language saves its code and list position, switches the default locale and
 * starts MainActivity, which then shows home in that language. Leaving the chooser with up saves
 * nothing, so the chooser shows again on the next start.
 */
package com.dalderen.compass

import android.content.Context
import android.widget.ListView
import com.cydevex.GpsSmartcompass.R
import com.cydevex.gpssmartcompass.frag.HomeFragment
import com.dalderen.compass.activities.LanguagueSelectionActivity
import com.dalderen.compass.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
    /**
     * Reads the same preferences file that SettingsStore writes, using its raw keys, so these
     * checks do not go through SettingsStore.
     */
    private val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** Starts the app as a launcher does, and returns the chooser that the first start opens. */
    private fun firstStart(): LanguagueSelectionActivity {
        // Nothing is saved yet, so show_language_selection defaults to true and MainActivity
        // finishes and starts the chooser.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.isFinishing)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(LanguagueSelectionActivity::class.java.name, chooser.component!!.className)
        // Builds the chooser from the intent MainActivity started, as the system would.
        return Robolectric.buildActivity(LanguagueSelectionActivity::class.java, chooser).setup().get()
    }

    @Test
    fun theChosenLanguageIsSavedAndHomeOpensInIt() {
        val chooser = firstStart()
        assertEquals("Select language", chooser.supportActionBar!!.title)
        val list = chooser.requireViewById<ListView>(R.id.language_list)
        // 13 entries, one for each code in LocaleCodes.
        assertEquals(13, list.adapter.count)

        // Position 3 maps to LocaleCodes' fourth code, "es"; both the code and the position are
        // saved.
        shadowOf(list).performItemClick(3)
        assertEquals("es", settings.getString("language", null))
        assertEquals(3, settings.getInt("language_position", -1))
        assertEquals("es", Locale.getDefault().language)
        assertTrue(chooser.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)

        // A second start finds the flag cleared and opens home, now in the saved language.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(home.isFinishing)
        assertTrue(home.screen() is HomeFragment)
        assertEquals("es", home.resources.configuration.locales[0].language)
    }

    @Test
    fun upClosesTheChooserWithoutSaving() {
        val chooser = firstStart()
        // Up, android.R.id.home, finishes the chooser without saving a language.
        // show_language_selection keeps its default of true, so the next start opens the chooser
        // again.
        chooser.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(chooser.isFinishing)
        assertNull(settings.getString("language", null))
        assertTrue(settings.getBoolean("show_language_selection", true))
    }
}
