package com.cydevex.gpssmartcompass.campass

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The compass dial. Setting sensorValue's angle, the heading in degrees, turns the dial back by
 * that much, so that the dial's north stays on north.
 */
class CompassView2(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    inner class SensorValue {
        var angle: Float = 0f
            set(value) {
                field = value
                // At a heading of 90° the dial is drawn at -90°, so its north points left.
                rotation = -value
            }
    }

    var sensorValue: SensorValue? = SensorValue()
}
