/*
 * Holds the home screen's root and the five views it reacts to as final fields, set once by the
 * constructor from views its caller has already found. Nothing here inflates or looks anything up.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_home that HomeFragment keeps.
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout root;
    public final LinearLayout languageSelection;
    public final CardView batteryCard;
    public final CardView calculatorCard;
    public final CardView compassCard;
    public final CardView stopwatchCard;

    /**
     * Stores each argument as given, with no null check, so a field is null whenever its argument
     * is.
     */
    public FragmentHomeBinding(ConstraintLayout root, LinearLayout languageSelection, CardView batteryCard,
                               CardView calculatorCard, CardView compassCard, CardView stopwatchCard) {
        this.root = root;
        this.languageSelection = languageSelection;
        this.batteryCard = batteryCard;
        this.calculatorCard = calculatorCard;
        this.compassCard = compassCard;
        this.stopwatchCard = stopwatchCard;
    }
}
