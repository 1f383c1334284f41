/*
 * Shows the live compass heading and magnetic field strength from the device sensors.
 * onViewCreated builds a SensorListener, makes this fragment its compass callback and looks up the
 * two labels and the compass view. onResume hands the listener the system SensorManager and
 * registers it for the accelerometer and magnetometer, and onPause unregisters it, so readings
 * arrive only while the fragment is resumed. The onAzimuthChanged and onMagneticChanged callbacks
 * then update the labels and the compass view's angle.
 */
package com.cydevex.gpssmartcompass.campass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cydevex.GpsSmartcompass.R
import common.BaseFragment
import common.SensorListener
import util.toCompassDirection

class CompassFragments : BaseFragment(), SensorListener.CompassListener {
    private lateinit var context: Context

    private lateinit var azimuthText: TextView
    private lateinit var magneticText: TextView
    private lateinit var sensorListener: SensorListener
    private lateinit var compassView: CompassView2
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context = view.context
        // The listener is created here without a SensorManager, and onResume supplies one before
        // each registration.
        sensorListener = SensorListener(view.context)
        sensorListener.compassListener = this
        azimuthText = this.view?.findViewById<View>(R.id.azimu) as TextView
        magneticText = this.view?.findViewById<View>(R.id.mag) as TextView
        compassView = this.view?.findViewById<View>(R.id.compass_view) as CompassView2
    }

    override fun onResume() {
        super.onResume()
        // Listen to both the accelerometer and the magnetometer
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorListener.sensorManager = sensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensorListener.sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Each sensor is registered only if the device has it, and a missing one is skipped
        // without error.
        if (accelerometer != null) {
            sensorListener.sensorManager?.registerListener(
                sensorListener,
                accelerometer,
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
        if (magnetometer != null) {
            sensorListener.sensorManager?.registerListener(
                sensorListener,
                magnetometer,
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
    }

    override fun onPause() {
        // Unregistering by listener alone removes both the accelerometer and the magnetometer
        // registrations at once.
        sensorListener.sensorManager?.unregisterListener(sensorListener)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAzimuthChanged(azimuth: Float) {
        // toInt truncates, so an azimuth of 359.9 shows as "359°" followed by the direction text.
        val azimuthText = "${azimuth.toInt()}° ${azimuth.toCompassDirection()}"
        compassView.sensorValue?.angle = azimuth
        this@CompassFragments.azimuthText.text = azimuthText
    }

    override fun onMagneticChanged(magnetic: Float) {
        magneticText.text = "${magnetic.toInt()} \u03BCT"
    }



}
