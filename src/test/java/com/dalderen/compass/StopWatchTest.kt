/*
 * Drives the stopwatch screen through its buttons under a controlled clock, then checks the shown
 * time, the lap list and that nothing keeps running once the screen is left. JUnit makes a new
 * instance for each test, so every test builds its own home and views through these initialisers.
 * Time moves only through after() or a simulated sleep.
 */
package com.dalderen.compass

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.cydevex.GpsSmartcompass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StopWatchTest {
    private val home = startHome()
    private val stopwatch = home.open(R.id.stopwatchCard).requireView()
    private val time = stopwatch.requireViewById<TextView>(R.id.textView)
    private val laps = stopwatch.requireViewById<ListView>(R.id.listview)

    private fun press(id: Int) = stopwatch.requireViewById<View>(id).performClick()

    // The timer posts itself again at once, so the looper is stepped a few tasks at a time.
    private fun after(millis: Long) {
        // The clock moves before any task runs, so the tasks that then run read the new time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        repeat(3) { shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    @Test
    fun startStopLapAndReset() {
        press(R.id.button)
        // One and a half seconds after starting, the text reads 0:01:500.
        after(1500)
        assertEquals("0:01:500", time.text.toString())
        press(R.id.button2)
        after(1000)
        assertEquals("0:01:500", time.text.toString())
        press(R.id.button)
        after(500)
        assertEquals("0:02:000", time.text.toString())
        press(R.id.button4)
        assertEquals("0:02:000", laps.adapter.getItem(0))
        press(R.id.button3)
        assertEquals(0, laps.adapter.count)
        assertEquals("00:00:00", time.text.toString())
    }

    @Test
    fun countsEachSpanOnceWhateverIsPressed() {
        press(R.id.button)
        after(1000)
        // Pressing start while running must not restart or double the count: 1000 + 500 ms gives
        // 0:01:500.
        press(R.id.button)
        after(500)
        assertEquals("0:01:500", time.text.toString())
        press(R.id.button2)
        press(R.id.button2)
        press(R.id.button)
        after(500)
        assertEquals("0:02:000", time.text.toString())

        press(R.id.button3)
        press(R.id.button4)
        // A lap taken right after reset records zero, so reset clears the elapsed total, not just
        // the text.
        assertEquals("0:00:000", laps.adapter.getItem(0))
        press(R.id.button2)
        press(R.id.button)
        after(500)
        assertEquals("0:00:500", time.text.toString())

        // simulateDeepSleep moves elapsed realtime by 1000 ms without moving uptime. The expected
        // 500 + 1000 = 1500 ms means time spent asleep must still be counted.
        ShadowSystemClock.simulateDeepSleep(Duration.ofMillis(1000))
        after(0)
        assertEquals("0:01:500", time.text.toString())
    }

    @Test
    fun stopsTickingWhenLeft() {
        press(R.id.button)
        home.onBackPressedDispatcher.onBackPressed()
        val looper = shadowOf(Looper.getMainLooper())
        // At most 100 tasks are run. A timer that kept posting itself would leave the looper busy
        // and fail the check.
        repeat(100) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue(looper.isIdle)
    }
}
