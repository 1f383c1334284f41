/*
 * Feeds fake accelerometer and magnetometer readings to the compass screen and checks the heading
 * text, the field strength and the dial's rotation. It then checks that going back to home leaves
 * no sensor listener registered.
 */
package com.dalderen.compass

import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import com.cydevex.GpsSmartcompass.R
import com.cydevex.gpssmartcompass.frag.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CompassTest {
    @Test
    fun showsHeadingDirectionAndFieldStrength() {
        val home = startHome()
        // The sensors are added before the compass opens, so the screen finds both when it
        // registers its listeners.
        val sensors = shadowOf(home.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        sensors.addSensor(accelerometer)
        sensors.addSensor(magnetometer)
        val compass = home.open(R.id.compass_card).requireView()

        // Lying flat with its top toward magnetic east: gravity along z, and the field's
        // horizontal part (north) along -x, the device's left.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        // The field's magnitude is sqrt(28.8² + 38.4²) = sqrt(829.44 + 1474.56) = sqrt(2304) = 48
        // µT. With north pointing out the device's left, its top faces east at 90°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(-28.8f, 0f, -38.4f)).build())

        val heading = compass.requireViewById<TextView>(R.id.azimu).text.toString()
        // Float rounding can put the azimuth just under 90, so 89 is accepted too.
        assertTrue(heading, heading == "90° E" || heading == "89° E")
        assertEquals("48 μT", compass.requireViewById<TextView>(R.id.mag).text.toString())
        // The dial turns back by the heading, 90°, to keep its north on north.
        assertEquals(-90f, compass.requireViewById<android.view.View>(R.id.compass_view).rotation, 0.5f)

        home.back()
        assertTrue(home.screen() is HomeFragment)
        // Leaving the screen must unregister its sensor listeners.
        assertTrue(sensors.listeners.isEmpty())
    }
}
