/*
 * Runs a Robolectric test of the battery screen with native graphics, so the level arc really
 * draws into a bitmap whose pixels can be read. A sticky broadcast sent before the screen opens
 * must show at once, both as text and as the arc's end. Later broadcasts update the open screen,
 * and one sent after leaving it must leave home showing.
 */
package com.dalderen.compass

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.cydevex.GpsSmartcompass.R
import com.cydevex.gpssmartcompass.frag.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatteryTest {
    /**
     * Builds a battery broadcast with a chosen level and a fixed temperature of 312 and health of
     * 2.
     */
    private fun battery(level: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra("level", level).putExtra("temperature", 312).putExtra("health", 2)

    @Test
    fun showsTheBatteryBroadcast() {
        val home = startHome()
        // The broadcast is sticky, so the screen receives it on registering even though it opens
        // afterwards.
        home.sendStickyBroadcast(battery(57))
        val screen = home.open(R.id.batterycard).requireView()
        fun shown(id: Int) = screen.requireViewById<TextView>(id).text.toString()
        assertEquals("BatteryLevel 57%", shown(R.id.battryLevel))
        // The temperature and health extras show unconverted: 312 stays 312, and health stays 2.
        assertEquals("Temperature: 312", shown(R.id.temperature))
        assertEquals("Health: 2", shown(R.id.heahth))

        // The arc runs clockwise from the top: 57% of it ends at 205°.
        val arc = screen.requireViewById<android.view.View>(R.id.battery_progress)
        val bitmap = Bitmap.createBitmap(arc.width, arc.height, Bitmap.Config.ARGB_8888)
        arc.draw(Canvas(bitmap))
        // Samples the ring 12 pixels in from the edge, with degrees measured clockwise from the
        // top. 0° is straight up, and 90° gives x = centre + radius, the right side.
        fun ringAt(degrees: Double): Int {
            val radius = (arc.width - 24) / 2.0
            val angle = Math.toRadians(degrees)
            return bitmap.getPixel((arc.width / 2 + radius * sin(angle)).toInt(), (arc.height / 2 - radius * cos(angle)).toInt())
        }
        // 57% of 360° is 205.2°, so 200° and 210° fall on either side of the arc's end and must
        // differ, while 10° and 200° both lie on the filled part.
        assertNotEquals(ringAt(200.0), ringAt(210.0))
        assertEquals(ringAt(10.0), ringAt(200.0))

        // A plain, non-sticky broadcast reaches the screen only because it is open and registered.
        home.sendBroadcast(battery(80))
        idle()
        assertEquals("BatteryLevel 80%", shown(R.id.battryLevel))

        home.back()
        home.sendBroadcast(battery(81))
        idle()
        assertTrue(home.screen() is HomeFragment)
    }
}
