package calculator;

import android.view.View;
import android.widget.TextView;

import com.cydevex.gpssmartcompass.frag.CalculatorFragment;

/**
 * Keys 1, 3, 5, 7 and 9, the dot, (, ÷, - and back, told apart by the code that
 * CalculatorFragment gives.
 */
public final class CalculatorOperatorListener implements View.OnClickListener {
    /**
     * Code 4 has no symbol, and its slot in SYMBOLS is null; it edits the text instead of
     * appending.
     */
    private static final int BACK = 4;
    // The symbol that each code appends, by code.
    private static final String[] SYMBOLS = {".", "(", "÷", "-", null, "1", "3", "5", "7", "9"};

    private final CalculatorFragment fragment;
    private final int code;

    public CalculatorOperatorListener(CalculatorFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code != BACK) {
            // Codes above 9 throw ArrayIndexOutOfBoundsException here.
            fragment.updateDisplay(SYMBOLS[code], false);
            return;
        }
        // Back removes the expression's last character; an empty expression stays empty.
        TextView placeholder = fragment.binding.placeholder;
        CharSequence expression = placeholder.getText();
        if (expression.length() > 0) {
            // Every key appends one character, so one press of back undoes one key: "1.5" becomes
            // "1.".
            placeholder.setText(expression.subSequence(0, expression.length() - 1));
        }
    }
}
