/*
 * Lets the user pick an app language from a list. It saves the choice through SettingsStore,
 * applies it with LocaleManager and replaces itself with MainActivity. A tap on a list row is the
 * only way forward out of this screen, while the toolbar's up arrow just finishes the activity.
 * The companion object TranslationLookup holds seven lookups that each parse a built-in JSON table
 * with Gson. Each returns the entry whose locale matches the given code, or a fixed English word
 * when none does. The lookups share no state with the activity and need no instance.
 */
package com.dalderen.compass.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.dalderen.compass.R
import locale.LocaleCodes
import locale.LocaleManager
import model.LocaleString
import settings.SettingsStore

/**
 * Screen state lives in fields filled in during onCreate; the nullable ones are reached through
 * safe calls, so a call that runs before onCreate does nothing instead of throwing.
 */
class LanguagueSelectionActivity : AppCompatActivity() {
    /**
     * Assigned near the end of onCreate; reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analytics: FirebaseAnalytics
    /**
     * Built from the application context in onCreate, and written to on every list tap with the
     * chosen code and row position.
     */
    private var localeStore: SettingsStore? = null
    private var languageList: ListView? = null
    private var doneButton: Button? = null
    /**
     * Set to true at the start of the click handler and reset nowhere in this class.
     */
    private var languageChosen = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)

        // The toolbar becomes the action bar so the up arrow and title can be set; taps on that
        // arrow arrive in onOptionsItemSelected as android.R.id.home.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getString(R.string.select_language)
        }
        localeStore = SettingsStore(applicationContext)
        // The explicit cast throws ClassCastException if language_list in the layout is not a
        // ListView.
        languageList = findViewById<View>(R.id.language_list) as ListView
        doneButton = findViewById(R.id.done_button)
        // Rows come straight from the languages string array, so list position i shows the i-th
        // entry of R.array.languages.
        val adapter = ArrayAdapter.createFromResource(
            applicationContext,
            R.array.languages, R.layout.language_list_item
        )
        languageList?.adapter = adapter
        languageList?.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                languageChosen = true
                // Marks the tapped row as selected before the screen is left.
                view.isSelected = true
                // The same position picks both the stored code and the applied locale, so the
                // order of R.array.languages has to match the indexing of
                // LocaleCodes.languageCodeAt; tapping row 0 saves languageCodeAt(0) together with
                // 0.
                localeStore?.saveLanguage(LocaleCodes.languageCodeAt(position), position)
                // Applies the same code to this activity through LocaleManager, in addition to the
                // copy just written to the store.
                LocaleManager.setLocale(this@LanguagueSelectionActivity, LocaleCodes.languageCodeAt(position))
                if (languageChosen) {
                    // Stores false for the show-language-selection setting, so later reads of that
                    // setting see false.
                    localeStore?.setShowLanguageSelection(false)
                    val intent = Intent(this@LanguagueSelectionActivity, MainActivity::class.java)
                    // finish() comes before startActivity, but both take effect only after this
                    // handler returns; finishing removes this screen from the back stack, so Back
                    // from MainActivity does not lead here.
                    finish()
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        this@LanguagueSelectionActivity,
                        getString(R.string.select_language),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        // Logs one SELECT_CONTENT event per onCreate with a fixed item id and this class name, so
        // every recreation of the activity, such as a rotation, logs it again.
        analytics = Firebase.analytics
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "4")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "LanguagueSelectionActivity")
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without storing anything, since a language is saved only
        // from a list tap; the item is still handed to the superclass and its result returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Every function here follows the same steps: rename the JSON key, parse the array with Gson
     * into LocaleString objects and scan for an exact locale match. The table is rebuilt and
     * parsed again on every call; nothing is cached between calls.
     */
    companion object TranslationLookup{
            public fun translateHumidity(language:String):String
            {
                // Regex("string") replaces each occurrence of the text string, turning every
                // "string" key into "translation" so Gson fills LocaleString.translation; no value
                // in the table contains that word, so only the keys change.
                val translations = Regex("string").replace("[{\"locale\":\"af\",\"country\":\"Afrikaans\",\"string\":\"humiditeit\"},{\"locale\":\"ar\",\"country\":\"Arabic\",\"string\":\"رطوبة\"},{\"locale\":\"en\",\"country\":\"English\",\"string\":\"Humidity\"},{\"locale\":\"es\",\"country\":\"Spanish\",\"string\":\"Humedad\"},{\"locale\":\"fa\",\"country\":\"Persian\",\"string\":\"رطوبت\"},{\"locale\":\"fr\",\"country\":\"French\",\"string\":\"Humidité\"},{\"locale\":\"ja\",\"country\":\"Japanese\",\"string\":\"湿度\"},{\"locale\":\"ru\",\"country\":\"Russian\",\"string\":\"влажность\"},{\"locale\":\"sq\",\"country\":\"Albanian\",\"string\":\"lagështi\"},{\"locale\":\"th\",\"country\":\"Thai\",\"string\":\"ความชื้น\"},{\"locale\":\"tr\",\"country\":\"Turkish\",\"string\":\"Nem\"},{\"locale\":\"ur\",\"country\":\"Urdu\",\"string\":\"نمی\"},{\"locale\":\"zh\",\"country\":\"Chinese\",\"string\":\"湿度\"}]", "translation")

                // Gson maps each JSON object to a LocaleString by field name, giving one element
                // per object, thirteen here.
                var translation = Gson().fromJson(translations, Array<LocaleString>::class.java)

                // Guards a null or empty parse result by returning the English word.
                if(translation == null || translation.size == 0 )
                {
                    return "Humidity"
                }
                // Returns on the first match, so if a locale appeared twice the earlier entry
                // would win.
                for (trans:LocaleString in translation)
                {
                    // The comparison is exact and case-sensitive: "fr" returns "Humidité", while
                    // "FR" or "fr-CA" fall through to the default.
                    if (trans.locale == language)
                    {
                        return trans.translation
                    }
                }

                // Reached when no entry has the requested code, for example "de".
                return "Humidity"
            }

            public fun translateWind(language:String):String
            {
                // Same steps as translateHumidity over the wind table: "tr" gives "rüzgar", and
                // any unlisted code gives "Wind".
                val translations = Regex("string").replace("[{\"locale\":\"af\",\"country\":\"Afrikaans\",\"string\":\"wind\"},{\"locale\":\"ar\",\"country\":\"Arabic\",\"string\":\"ريح\"},{\"locale\":\"en\",\"country\":\"English\",\"string\":\"Wind\"},{\"locale\":\"es\",\"country\":\"Spanish\",\"string\":\"Viento\"},{\"locale\":\"fa\",\"country\":\"Persian\",\"string\":\"باد\"},{\"locale\":\"fr\",\"country\":\"French\",\"string\":\"Vent\"},{\"locale\":\"ja\",\"country\":\"Japanese\",\"string\":\"風\"},{\"locale\":\"ru\",\"country\":\"Russian\",\"string\":\"ветер\"},{\"locale\":\"sq\",\"country\":\"Albanian\",\"string\":\"erë\"},{\"locale\":\"th\",\"country\":\"Thai\",\"string\":\"ลม\"},{\"locale\":\"tr\",\"country\":\"Turkish\",\"string\":\"rüzgar\"},{\"locale\":\"ur\",\"country\":\"Urdu\",\"string\":\"ہوا\"},{\"locale\":\"zh\",\"country\":\"Chinese\",\"string\":\"风\"}]", "translation")

                var translation = Gson().fromJson(translations, Array<LocaleString>::class.java)

                if(translation == null || translation.size == 0 )
                {
                    return "Wind"
                }
                for (trans:LocaleString in translation)
                {
                    if (trans.locale == language)
                    {
                        return trans.translation
                    }
                }

                return "Wind"
            }
            public fun translatePressure(language:String):String
            {
                // Same lookup over the pressure table: "ja" yields "圧力", and any code outside the
                // thirteen listed yields "Pressure".
                val translations = Regex("string").replace("[{\"locale\":\"af\",\"country\":\"Afrikaans\",\"string\":\"druk\"},{\"locale\":\"ar\",\"country\":\"Arabic\",\"string\":\"الضغط\"},{\"locale\":\"en\",\"country\":\"English\",\"string\":\"Pressure\"},{\"locale\":\"es\",\"country\":\"Spanish\",\"string\":\"Presión\"},{\"locale\":\"fa\",\"country\":\"Persian\",\"string\":\"فشار\"},{\"locale\":\"fr\",\"country\":\"French\",\"string\":\"Pression\"},{\"locale\":\"ja\",\"country\":\"Japanese\",\"string\":\"圧力\"},{\"locale\":\"ru\",\"country\":\"Russian\",\"string\":\"давление\"},{\"locale\":\"sq\",\"country\":\"Albanian\",\"string\":\"presion\"},{\"locale\":\"th\",\"country\":\"Thai\",\"string\":\"ความดัน\"},{\"locale\":\"tr\",\"country\":\"Turkish\",\"string\":\"Basınç\"},{\"locale\":\"ur\",\"country\":\"Urdu\",\"string\":\"دباؤ\"},{\"locale\":\"zh\",\"country\":\"Chinese\",\"string\":\"压力\"}]", "translation")

                var translation = Gson().fromJson(translations, Array<LocaleString>::class.java)

                if(translation == null || translation.size == 0 )
                {
                    return "Pressure"
                }
                for (trans:LocaleString in translation)
                {
                    if (trans.locale == language)
                    {
                        return trans.translation
                    }
                }

                return "Pressure"
            }

            public fun translateSunrise(language:String):String
            {
                // Same lookup for sunrise; the "af" entry holds the English "Sunrise", so "af" and
                // an unknown code give the same result.
                val translations = Regex("string").replace("[{\"locale\":\"af\",\"country\":\"Afrikaans\",\"string\":\"Sunrise\"},{\"locale\":\"ar\",\"country\":\"Arabic\",\"string\":\"شروق الشمس\"},{\"locale\":\"en\",\"country\":\"English\",\"string\":\"Sunrise\"},{\"locale\":\"es\",\"country\":\"Spanish\",\"string\":\"amanecer\"},{\"locale\":\"fa\",\"country\":\"Persian\",\"string\":\"طلوع خورشید\"},{\"locale\":\"fr\",\"country\":\"French\",\"string\":\"lever du soleil\"},{\"locale\":\"ja\",\"country\":\"Japanese\",\"string\":\"日の出\"},{\"locale\":\"ru\",\"country\":\"Russian\",\"string\":\"Восход\"},{\"locale\":\"sq\",\"country\":\"Albanian\",\"string\":\"agim\"},{\"locale\":\"th\",\"country\":\"Thai\",\"string\":\"พระอาทิตย์ขึ้น\"},{\"locale\":\"tr\",\"country\":\"Turkish\",\"string\":\"gündoğumu\"},{\"locale\":\"ur\",\"country\":\"Urdu\",\"string\":\"طلوع آفتاب\"},{\"locale\":\"zh\",\"country\":\"Chinese\",\"string\":\"日出\"}]", "translation")

                var translation = Gson().fromJson(translations, Array<LocaleString>::class.java)

                if(translation == null || translation.size == 0 )
                {
                    return "Sunrise"
                }
                for (trans:LocaleString in translation)
                {
                    if (trans.locale == language)
                    {
                        return trans.translation
                    }
                }

                return "Sunrise"
            }

            public fun translateSunset(language:String):String
            {
                // Same lookup for sunset: "es" gives "Puesta de sol", and an unmatched code gives
                // "Sunset".
                val translations = Regex("string").replace("[{\"locale\":\"af\",\"country\":\"Afrikaans\",\"string\":\"Sunset\"},{\"locale\":\"ar\",\"country\":\"Arabic\",\"string\":\"غروب الشمس\"},{\"locale\":\"en\",\"country\":\"English\",\"string\":\"Sunset\"},{\"locale\":\"es\",\"country\":\"Spanish\",\"string\":\"Puesta de sol\"},{\"locale\":\"fa\",\"country\":\"Persian\",\"string\":\"غروب خورشید\"},{\"locale\":\"fr\",\"country\":\"French\",\"string\":\"Le coucher du soleil\"},{\"locale\":\"ja\",\"country\":\"Japanese\",\"string\":\"日没\"},{\"locale\":\"ru\",\"country\":\"Russian\",\"string\":\"Заход солнца\"},{\"locale\":\"sq\",\"country\":\"Albanian\",\"string\":\"muzg\"},{\"locale\":\"th\",\"country\":\"Thai\",\"string\":\"พระอาทิตย์ตกดิน\"},{\"locale\":\"tr\",\"country\":\"Turkish\",\"string\":\"Gün batımı\"},{\"locale\":\"ur\",\"country\":\"Urdu\",\"string\":\"غروب آفتاب\"},{\"locale\":\"zh\",\"country\":\"Chinese\",\"string\":\"日落\"}]", "translation")

                var translation = Gson().fromJson(translations, Array<LocaleString>::class.java)

                if(translation == null || translation.size == 0 )
                {
                    return "Sunset"
                }
                for (trans:LocaleString in translation)
                {
                    if (trans.locale == language)
                    {
                        return trans.translation
                    }
                }

                return "Sunset"
            }

            public fun translateToday(language:String):String
            {
                // The "en" entry is lowercase "today" while both fallbacks are "Today", so
                // translateToday("en") returns "today" and translateToday("de") returns "Today".
                val translations = Regex("string").replace("[{\"locale\":\"af\",\"country\":\"Afrikaans\",\"string\":\"vandag\"},{\"locale\":\"ar\",\"country\":\"Arabic\",\"string\":\"اليوم\"},{\"locale\":\"en\",\"country\":\"English\",\"string\":\"today\"},{\"locale\":\"es\",\"country\":\"Spanish\",\"string\":\"hoy\"},{\"locale\":\"fa\",\"country\":\"Persian\",\"string\":\"امروز\"},{\"locale\":\"fr\",\"country\":\"French\",\"string\":\"aujourd'hui\"},{\"locale\":\"ja\",\"country\":\"Japanese\",\"string\":\"今日\"},{\"locale\":\"ru\",\"country\":\"Russian\",\"string\":\"сегодня\"},{\"locale\":\"sq\",\"country\":\"Albanian\",\"string\":\"sot\"},{\"locale\":\"th\",\"country\":\"Thai\",\"string\":\"ในวันนี้\"},{\"locale\":\"tr\",\"country\":\"Turkish\",\"string\":\"bugün\"},{\"locale\":\"ur\",\"country\":\"Urdu\",\"string\":\"آج\"},{\"locale\":\"zh\",\"country\":\"Chinese\",\"string\":\"今天\"}]", "translation")

                var translation = Gson().fromJson(translations, Array<LocaleString>::class.java)

                if(translation == null || translation.size == 0 )
                {
                    return "Today"
                }
                for (trans:LocaleString in translation)
                {
                    if (trans.locale == language)
                    {
                        return trans.translation
                    }
                }

                return "Today"
            }

            public fun translateTomorrow(language:String):String
            {
                // Same lookup for tomorrow: "es" gives "mañana", "zh" gives "明天", and an unmatched
                // code gives "Tomorrow".
                val translations = Regex("string").replace("[{\"locale\":\"af\",\"country\":\"Afrikaans\",\"string\":\"môre\"},{\"locale\":\"ar\",\"country\":\"Arabic\",\"string\":\"غدا\"},{\"locale\":\"en\",\"country\":\"English\",\"string\":\"Tomorrow\"},{\"locale\":\"es\",\"country\":\"Spanish\",\"string\":\"mañana\"},{\"locale\":\"fa\",\"country\":\"Persian\",\"string\":\"فردا\"},{\"locale\":\"fr\",\"country\":\"French\",\"string\":\"Demain\"},{\"locale\":\"ja\",\"country\":\"Japanese\",\"string\":\"明日\"},{\"locale\":\"ru\",\"country\":\"Russian\",\"string\":\"Завтра\"},{\"locale\":\"sq\",\"country\":\"Albanian\",\"string\":\"nesër\"},{\"locale\":\"th\",\"country\":\"Thai\",\"string\":\"วันพรุ่งนี้\"},{\"locale\":\"tr\",\"country\":\"Turkish\",\"string\":\"Yarın\"},{\"locale\":\"ur\",\"country\":\"Urdu\",\"string\":\"کل\"},{\"locale\":\"zh\",\"country\":\"Chinese\",\"string\":\"明天\"}]", "translation")

                var translation = Gson().fromJson(translations, Array<LocaleString>::class.java)

                if(translation == null || translation.size == 0 )
                {
                    return "Tomorrow"
                }
                for (trans:LocaleString in translation)
                {
                    if (trans.locale == language)
                    {
                        return trans.translation
                    }
                }

                return "Tomorrow"
            }

            public fun translateLater(language:String):String
            {
                // Same lookup for later; the "af" and "en" entries both hold "Later", the same
                // text as the fallback, so those codes cannot be told apart from a miss by the
                // result.
                val translations = Regex("string").replace("[{\"locale\":\"af\",\"country\":\"Afrikaans\",\"string\":\"Later\"},{\"locale\":\"ar\",\"country\":\"Arabic\",\"string\":\"في وقت لاحق\"},{\"locale\":\"en\",\"country\":\"English\",\"string\":\"Later\"},{\"locale\":\"es\",\"country\":\"Spanish\",\"string\":\"Luego\"},{\"locale\":\"fa\",\"country\":\"Persian\",\"string\":\"بعد\"},{\"locale\":\"fr\",\"country\":\"French\",\"string\":\"Plus tard\"},{\"locale\":\"ja\",\"country\":\"Japanese\",\"string\":\"後\"},{\"locale\":\"ru\",\"country\":\"Russian\",\"string\":\"Потом\"},{\"locale\":\"sq\",\"country\":\"Albanian\",\"string\":\"më vonë\"},{\"locale\":\"th\",\"country\":\"Thai\",\"string\":\"ต่อมา\"},{\"locale\":\"tr\",\"country\":\"Turkish\",\"string\":\"Sonra\"},{\"locale\":\"ur\",\"country\":\"Urdu\",\"string\":\"بعد میں\"},{\"locale\":\"zh\",\"country\":\"Chinese\",\"string\":\"后来\"}]", "translation")

                var translation = Gson().fromJson(translations, Array<LocaleString>::class.java)

                if(translation == null || translation.size == 0 )
                {
                    return "Later"
                }
                for (trans:LocaleString in translation)
                {
                    if (trans.locale == language)
                    {
                        return trans.translation
                    }
                }

                return "Later"
            }


        }

}
