package com.dalderen.compass.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalderen.compass.R
import locale.LocaleManager
import settings.SettingsStore

/**
 * The app's start: the language chooser until a language is picked, then the home screen in
 * the saved language.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = SettingsStore(this)
        if (settings.showLanguageSelection()) {
            // The chooser starts MainActivity again once a language is picked.
            startActivity(Intent(this, LanguagueSelectionActivity::class.java))
            // Finishing keeps this activity off the back stack while the chooser shows.
            finish()
            return
        }
        // The locale is set before setContentView, so the layout inflates with the chosen
        // language's strings.
        settings.language?.let { LocaleManager.setLocale(this, it) }
        setContentView(R.layout.activity_main)
    }
}
