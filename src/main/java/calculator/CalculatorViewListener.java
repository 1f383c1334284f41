package calculator;

import android.view.View;
import android.widget.Toast;

import com.cydevex.GpsSmartcompass.R;
import com.cydevex.gpssmartcompass.frag.CalculatorFragment;

import net.objecthunter.exp4j.ExpressionBuilder;

import java.math.BigDecimal;

/**
 * The equals key: evaluates the expression in placeholder and shows the result in answer.
 */
public final class CalculatorViewListener implements View.OnClickListener {
    private final CalculatorFragment fragment;
    private final View root;

    public CalculatorViewListener(CalculatorFragment fragment, View root) {
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        // The keypad shows × and ÷, but exp4j parses * and /, so they are swapped before parsing.
        String expression = fragment.binding.placeholder.getText().toString()
                .replace('×', '*')
                .replace('÷', '/');
        // On failure, answer keeps its old text and only the toast reports the error.
        try {
            // toPlainString keeps large results out of exponent form: 9876543210 - 1.5 shows
            // 9876543208.5, not 9.8765432085E9.
            double result = new ExpressionBuilder(expression).build().evaluate();
            // 20.0 shows as 20, 3.5 as 3.5.
            fragment.binding.answer.setText(BigDecimal.valueOf(result).stripTrailingZeros().toPlainString());
        } catch (RuntimeException e) {
            // exp4j rejects an empty or unfinished expression and a division by zero;
            // BigDecimal rejects a result that is not a number.
            Toast.makeText(root.getContext(), R.string.invalid_expression, Toast.LENGTH_SHORT).show();
        }
    }
}
