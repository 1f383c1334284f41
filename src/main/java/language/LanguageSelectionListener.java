package language;

import android.view.View;
import android.widget.AdapterView;

import com.cydevex.gpssmartcompass.compasss.LanguagesFragment;

import locale.LocaleCodes;

/**
 * Applies the language picked in LanguagesFragment's spinner.
 */
public final class LanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    private final LanguagesFragment fragment;

    public LanguageSelectionListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner reports its first selection by itself once laid out: that is no choice.
        if (!fragment.loaded) {
            fragment.loaded = true;
            return;
        }
        // The name comes from the adapter and the code from LocaleCodes at the same position, so
        // both lists must keep one order.
        String name = parent.getItemAtPosition(position).toString();
        fragment.updateLocale(LocaleCodes.languageCodeAt(position), name);
        fragment.getBinding().selectedLangue.setText(name);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
