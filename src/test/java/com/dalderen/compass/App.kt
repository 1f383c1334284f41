package com.dalderen.compass

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.GpsSmartcompass.R
import com.cydevex.gpssmartcompass.frag.HomeFragment
import com.dalderen.compass.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsStore

/** Starts the app as a user who has picked a language before, so that it opens on home. */
fun startHome(clickCount: Int = 0): AppCompatActivity {
    // clickCount is static on HomeFragment, so each start sets it rather than relying on what an
    // earlier test left.
    HomeFragment.clickCount = clickCount
    // With the chooser turned off, MainActivity shows home at once instead of finishing.
    SettingsStore(RuntimeEnvironment.getApplication()).setShowLanguageSelection(false)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Runs queued main-looper work, such as navigation and broadcast delivery, before the next
 * assertion.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The screen that the navigation host shows. */
fun AppCompatActivity.screen(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** Clicks a card of the home screen and returns the screen that it opens. */
fun AppCompatActivity.open(cardId: Int): Fragment {
    requireViewById<View>(cardId).performClick()
    idle()
    return screen()
}

fun AppCompatActivity.back() {
    // Goes through the dispatcher, so the fragment's back handling and the navigation pop run as
    // they do on a device.
    onBackPressedDispatcher.onBackPressed()
    idle()
}
