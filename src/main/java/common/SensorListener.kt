package common

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Turns accelerometer and magnetometer readings into the azimuth and the field strength, and
 * hands them to compassListener.
 */
class SensorListener(context: Context) : SensorEventListener {
    var sensorManager: SensorManager? = null
    var compassListener: CompassListener? = null

    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    interface CompassListener {
        /** [azimuth] is in degrees, from 0 to under 360, clockwise from magnetic north. */
        fun onAzimuthChanged(azimuth: Float)

        /** [magnetic] is the field strength in µT. */
        fun onMagneticChanged(magnetic: Float)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        when (event.sensor.type) {
            // The platform may reuse event.values for later events, so the readings are copied.
            Sensor.TYPE_ACCELEROMETER -> gravity = values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = values.clone()
                // The field's magnitude: (-28.8, 0, -38.4) gives sqrt(829.44 + 1474.56) = 48 µT.
                compassListener?.onMagneticChanged(sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]))
            }
        }
        // The azimuth needs one reading of each sensor.
        val gravity = gravity ?: return
        val geomagnetic = geomagnetic ?: return
        val rotation = FloatArray(9)
        // getRotationMatrix returns false for unusable readings, such as free fall; then no
        // azimuth is reported.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            val azimuth = Math.toDegrees(SensorManager.getOrientation(rotation, FloatArray(3))[0].toDouble()).toFloat()
            // getOrientation gives -180 to 180; adding 360 and taking the remainder turns -90 into
            // 270 and leaves 90 as 90.
            compassListener?.onAzimuthChanged((azimuth + 360f) % 360f)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
