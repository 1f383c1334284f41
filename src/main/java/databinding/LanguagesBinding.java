/*
 * Holds the language screen's root, its spinner of language names and the selectedLangue text, set
 * once by the constructor. LanguageSelectionListener reads the spinner's chosen name and writes it
 * into selectedLangue.
 */
package databinding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The views of fragment_languages that LanguagesFragment keeps.
 */
public final class LanguagesBinding {
    public final LinearLayoutCompat root;
    public final TextView selectedLangue;
    public final Spinner spinner;

    public LanguagesBinding(LinearLayoutCompat root, TextView selectedLangue, Spinner spinner) {
        this.root = root;
        this.selectedLangue = selectedLangue;
        this.spinner = spinner;
    }
}
