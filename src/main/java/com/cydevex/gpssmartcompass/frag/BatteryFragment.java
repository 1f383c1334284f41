/*
 * Shows battery level, temperature and health, refreshed by a receiver for the system
 * battery-changed broadcast. onCreateView builds the binding from the inflated layout,
 * onViewCreated stores the view's context and registers the receiver, and onDestroyView
 * unregisters it from that same context, so these calls must happen in that order. The receiver is
 * an inner class, so on each broadcast it writes straight into the fragment's binding.
 */
package com.cydevex.gpssmartcompass.frag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.cydevex.GpsSmartcompass.R;

import io.feeeei.circleseekbar.CircleSeekBar;

import databinding.BatteryBinding;
import views.ViewFinder;

public final class BatteryFragment extends Fragment {

    /**
     * One receiver instance is created with the fragment, so the same object goes to both
     * registerReceiver and unregisterReceiver, as unregistering requires.
     */
    public final BatteryFragment.BatteryReceiver batteryReceiver = new BatteryFragment.BatteryReceiver();

    public Context context;

    public final BatteryBinding getBinding() {
        return binding;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the receiver, so that no broadcast reaches the fragment once its view is gone.
        // context is set in onViewCreated, so onViewCreated must have run first.
        context.unregisterReceiver(batteryReceiver);

    }

    /**
     * Non-static, so each instance is tied to its fragment and calls getBinding and requireContext
     * on it.
     */
    private class BatteryReceiver extends BroadcastReceiver {


        @Override
        public final void onReceive(Context context, Intent intent) {
            // Each extra falls back to 0 when absent. The level is shown as received followed by
            // %, so an intent with level 85 shows "BatteryLevel 85%" and sets the circle's
            // progress to 85.
            int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // Temperature comes in tenths of a degree Celsius and health is one of the
            // BatteryManager health constants; both are appended as raw integers, so a temperature
            // of 312 displays the label followed by 312.
            int batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            getBinding().battryLevel.setText("BatteryLevel " + batteryLevel + '%');
            getBinding().batteryProgress.setCurProcess(batteryLevel);
            // requireContext throws IllegalStateException if the fragment is not attached;
            // unregistering in onDestroyView stops broadcasts while the fragment is still
            // attached.
            getBinding().temperature.setText(requireContext().getResources().getString(R.string.temp_battery) + batteryTemperature);
            getBinding().heahth.setText(requireContext().getResources().getString(R.string.health_battery) + batteryHealth);


        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the last battery
        // state at once and the fields fill without waiting for a change. Registering without a
        // Handler makes onReceive run on the main thread, where it may update views.
        view.getContext().registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Uses the fragment's cached inflater, creating it on first use
        View inflate = getLayoutInflater().inflate(R.layout.fragment_battery, container, false);

        // i holds the id currently looked up, so the exception below names the first view the
        // layout lacks.
        int i = R.id.battery_progress;
        CircleSeekBar circleSeekBar = (CircleSeekBar) ViewFinder.findChildView(inflate, R.id.battery_progress);
        if (circleSeekBar != null) {
            i = R.id.battryLevel;
            TextView battryLevel = (TextView) ViewFinder.findChildView(inflate, i);
            if (battryLevel != null) {
                i = R.id.fbbannerad;
                LinearLayout fbbannerad = (LinearLayout) ViewFinder.findChildView(inflate, i);
                if (fbbannerad != null) {
                    i = R.id.heahth;
                    TextView heahth = (TextView) ViewFinder.findChildView(inflate, i);
                    if (heahth != null) {
                        i = R.id.temperature;
                        TextView temperature = (TextView) ViewFinder.findChildView(inflate, i);
                        if (temperature != null) {
                            // The root must be a LinearLayoutCompat or this cast throws
                            // ClassCastException.
                            binding = new BatteryBinding((LinearLayoutCompat) inflate, circleSeekBar, battryLevel,heahth,temperature);
                            return getBinding().root;
                        }
                    }
                }
            }

        }
            String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
            throw new NullPointerException(message);

    }

    public BatteryBinding binding;
}
