/*
 * Holds the battery screen's views as final fields, set once by the constructor from views its
 * caller has already found. The CircleSeekBar draws the level arc, and the three text views carry
 * the level, health and temperature lines.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import io.feeeei.circleseekbar.CircleSeekBar;

/**
 * The views of fragment_battery that BatteryFragment keeps.
 */
public final class BatteryBinding {
    public final LinearLayoutCompat root;
    public final CircleSeekBar batteryProgress;
    public final TextView battryLevel;
    public final TextView heahth;
    public final TextView temperature;

    public BatteryBinding(LinearLayoutCompat root, CircleSeekBar batteryProgress, TextView battryLevel,
                          TextView heahth, TextView temperature) {
        this.root = root;
        this.batteryProgress = batteryProgress;
        this.battryLevel = battryLevel;
        this.heahth = heahth;
        this.temperature = temperature;
    }
}
