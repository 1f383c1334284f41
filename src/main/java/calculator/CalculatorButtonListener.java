package calculator;

import android.view.View;

import com.cydevex.gpssmartcompass.frag.CalculatorFragment;

/**
 * Keys 0, 2, 4, 6 and 8, clear, ), × and +, told apart by the code that CalculatorFragment gives.
 */
public final class CalculatorButtonListener implements View.OnClickListener {
    /**
     * Code 1 has no symbol, and its slot in SYMBOLS is null; it clears instead of appending.
     */
    private static final int CLEAR = 1;
    // The symbol that each code appends, by code.
    private static final String[] SYMBOLS = {"0", null, ")", "×", "+", "2", "4", "6", "8"};

    private final CalculatorFragment fragment;
    private final int code;

    public CalculatorButtonListener(CalculatorFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == CLEAR) {
            fragment.updateDisplay("", true);
        } else {
            // A code outside 0 to 8 throws ArrayIndexOutOfBoundsException here.
            fragment.updateDisplay(SYMBOLS[code], false);
        }
    }
}
