/*
 * Shows a spinner filled from a string-array resource and passes its item selections to a
 * LanguageSelectionListener built with this fragment, while updateLocale switches the process
 * default Locale and the resource configuration of context to a given language. onCreateView must
 * run first, since it builds the binding that onViewCreated reads. onViewCreated must run before
 * updateLocale, since it sets context. A view missing from the layout stops creation with a
 * NullPointerException naming that view's resource id.
 */
package com.cydevex.gpssmartcompass.compasss;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.cydevex.GpsSmartcompass.R;

import java.util.Locale;

import databinding.LanguagesBinding;
import language.LanguageSelectionListener;
import views.ViewFinder;

public final class LanguagesFragment extends Fragment {

    public boolean loaded;
    public Context context;

    /**
     * Returns the binding stored by onCreateView; it is null before that call.
     */
    public final LanguagesBinding getBinding() {
        return binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        // Each string in the array becomes one spinner row in the platform's simple item layout,
        // while the open list uses the platform dropdown row layout.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.planets_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        getBinding().spinner.setAdapter(adapter);
        getBinding().spinner.setOnItemSelectedListener(new LanguageSelectionListener(this));
    }


    /**
     * Requires context, which is set in onViewCreated; before that this throws NullPointerException.
     * languageCode is used as a bare language, e.g. "fr" gives a Locale with no country.
     */
    public final void updateLocale(String languageCode, String languageName) {
        Locale locale = new Locale(languageCode);
        // setDefault changes the default locale for the whole process, so String.format and other
        // default-locale calls anywhere in the app follow it as well.
        Locale.setDefault(locale);
        // A fresh Configuration is filled only with the locale, and updateConfiguration applies it
        // to the Resources of context, so later string lookups through those Resources resolve
        // against the new language.
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Uses the fragment's cached inflater, creating it on first use
        View inflate = getLayoutInflater().inflate(R.layout.fragment_languages, container, false);
        // i tracks the id being looked up, so that when a lookup returns null the message below
        // names the first missing view.
        int i = R.id.LanguageSeletion;

        LinearLayout languageSeletion = (LinearLayout) ViewFinder.findChildView(inflate, R.id.LanguageSeletion);
        if (languageSeletion != null) {
            i = R.id.Languagell;
            LinearLayout languagell = (LinearLayout) ViewFinder.findChildView(inflate, R.id.Languagell);
            if (languagell != null) {
                i = R.id.selectedLangue;
                TextView selectedLangue = (TextView) ViewFinder.findChildView(inflate, i);
                if (selectedLangue != null) {
                    i = R.id.spinner;
                    Spinner spinner = (Spinner) ViewFinder.findChildView(inflate, i);
                    if (spinner != null) {
                        i = R.id.textViewlangue;
                        TextView textViewlangue = (TextView) ViewFinder.findChildView(inflate, R.id.textViewlangue);
                        if (textViewlangue != null) {

                            // The root is cast to LinearLayoutCompat, so a layout with a root of
                            // another type throws ClassCastException here.
                            binding = new LanguagesBinding((LinearLayoutCompat) inflate, selectedLangue, spinner);
                            return getBinding().root;
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, so a missing spinner yields a message
        // ending in something like id/spinner.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    public LanguagesBinding binding;
}
