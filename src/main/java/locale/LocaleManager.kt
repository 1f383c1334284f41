package locale

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale

object LocaleManager {
    /**
     * Applies the language [code] to the default locale and to the resources that the activity
     * loads from now on.
     */
    @JvmStatic
    fun setLocale(activity: Activity, code: String) {
        val locale = Locale(code)
        // setDefault changes the default locale for the whole process.
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        // Views that are already inflated keep their old text.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
