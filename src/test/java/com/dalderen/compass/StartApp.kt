package com.dalderen.compass

import android.graphics.Bitmap
import android.graphics.Canvas
import com.dalderen.compass.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the app's start command (`mvn -q test -Dtest=StartApp`). It starts MainActivity as
 * a launcher does, follows it to the screen that it opens, and writes that screen to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var activity: android.app.Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        // MainActivity may finish at once and start another screen; that screen is then built from
        // the started intent, so its extras carry over.
        if (activity.isFinishing && next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        }
        idle()
        val screen = activity.window.decorView
        // The NATIVE graphics mode on the class is what makes this draw real pixels to the bitmap.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote target/start.png: " + activity.javaClass.simpleName)
    }
}
