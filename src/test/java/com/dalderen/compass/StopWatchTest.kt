package com.dalderen.compass

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.cydevex.GpsSmartcompass.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StopWatchTest {
    @Test
    fun startStopLapAndReset() {
        val stopwatch = startHome().open(R.id.stopwatchCard).requireView()
        val time = stopwatch.requireViewById<TextView>(R.id.textView)
        val laps = stopwatch.requireViewById<ListView>(R.id.listview)
        fun press(id: Int) = stopwatch.requireViewById<View>(id).performClick()
        // The timer posts itself again at once, so the looper is stepped one task at a time.
        fun after(millis: Long) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
            shadowOf(Looper.getMainLooper()).runOneTask()
        }

        press(R.id.button)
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
}
