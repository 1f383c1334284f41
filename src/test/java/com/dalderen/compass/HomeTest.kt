/*
 * Tests the home screen. It checks each card's label and the screen each card opens, and that back
 * returns to home. It also covers the shared click counter that startHome sets in
 * HomeFragment.clickCount: how it changes when a card is clicked or the app starts, and when the
 * rating dialog, RateDialog, appears. Its Rate button must open the app's store page.
 */
package com.dalderen.compass

import android.content.Intent
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cydevex.GpsSmartcompass.R
import com.cydevex.gpssmartcompass.campass.CompassFragments
import com.cydevex.gpssmartcompass.compasss.LanguagesFragment
import com.cydevex.gpssmartcompass.frag.BatteryFragment
import com.cydevex.gpssmartcompass.frag.CalculatorFragment
import com.cydevex.gpssmartcompass.frag.HomeFragment
import com.cydevex.gpssmartcompass.frag.StopWatchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun eachLabelledCardOpensItsScreen() {
        val home = startHome()
        // With the default English resources, the labels read as listed.
        val labels = listOf(R.id.tvCompases, R.id.tvCalcolutor, R.id.tvStopWatch, R.id.tvBattery, R.id.textViewlangue)
        assertEquals(listOf("Compass", "Calculator", "Stopwatch", "Battery", "Language"),
            labels.map { home.requireViewById<TextView>(it).text.toString() })
        val screens = mapOf(
            R.id.compass_card to CompassFragments::class.java,
            R.id.calculatorCard to CalculatorFragment::class.java,
            R.id.stopwatchCard to StopWatchFragment::class.java,
            R.id.batterycard to BatteryFragment::class.java,
            R.id.LanguageSeletion to LanguagesFragment::class.java,
        )
        // Each card must open its own screen class, and back must return to HomeFragment before
        // the next card is tried.
        for ((card, screen) in screens) {
            assertEquals(screen, home.open(card).javaClass)
            home.back()
            assertTrue(home.screen() is HomeFragment)
        }
    }

    @Test
    fun aClickThroughTheAdStillOpensItsScreen() {
        // Starting with the counter at 7, a click still opens the calculator, and the counter is
        // back at 0 afterwards.
        val home = startHome(clickCount = 7)
        assertTrue(home.open(R.id.calculatorCard) is CalculatorFragment)
        assertEquals(0, HomeFragment.clickCount)
    }

    @Test
    fun theFirstSetupAsksForARating() {
        // Starting with the counter at 4, setting up home raises it to 5 and shows the rating
        // dialog.
        val home = startHome(clickCount = 4)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(5, HomeFragment.clickCount)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val storePage = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, storePage.action)
        assertEquals("market://details?id=" + home.packageName, storePage.dataString)
    }

    @Test
    fun noRatingOutsideTheFirstSetup() {
        // Starting with the counter already at 5 shows no dialog.
        startHome(clickCount = 5)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
