/*
 * Holds every view of the calculator screen as a final field, set once by the constructor with no
 * look-ups of its own. The keys build up the expression in placeholder. The even digits, clear, ),
 * × and + go through CalculatorButtonListener, and the odd digits, the dot, (, ÷, - and back go
 * through CalculatorOperatorListener. CalculatorViewListener reads placeholder on equals and
 * writes answer.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of fragment_calcolator: the keypad, the expression (placeholder) and the result (answer).
 */
public final class CalculatorBinding {
    public final LinearLayout root;
    public final TextView actionAdd;
    public final TextView actionBack;
    public final TextView actionDivide;
    public final TextView actionEquals;
    public final TextView actionMinus;
    public final TextView actionMultiply;
    /**
     * Shows the last result with trailing zeros stripped, so 20.0 shows as 20. Clear empties it,
     * and an expression that fails to evaluate leaves it as it was.
     */
    public final TextView answer;
    public final TextView clear;
    public final TextView closeBracket;
    public final TextView num0;
    public final TextView num1;
    public final TextView num2;
    public final TextView num3;
    public final TextView num4;
    public final TextView num5;
    public final TextView num6;
    public final TextView num7;
    public final TextView num8;
    public final TextView num9;
    public final TextView numDot;
    /**
     * The expression as typed, with × and ÷ in it; they become * and / only when equals evaluates
     * it. Back shortens it by one character and does nothing once it is empty.
     */
    public final TextView placeholder;
    public final TextView startBracket;

    /**
     * The views after root come in alphabetical order of their names, not keypad order, so each
     * argument must be matched to its parameter by name.
     */
    public CalculatorBinding(LinearLayout root,
                             TextView actionAdd, TextView actionBack, TextView actionDivide, TextView actionEquals,
                             TextView actionMinus, TextView actionMultiply, TextView answer, TextView clear,
                             TextView closeBracket, TextView num0, TextView num1, TextView num2,
                             TextView num3, TextView num4, TextView num5, TextView num6,
                             TextView num7, TextView num8, TextView num9, TextView numDot,
                             TextView placeholder, TextView startBracket) {
        this.root = root;
        this.actionAdd = actionAdd;
        this.actionBack = actionBack;
        this.actionDivide = actionDivide;
        this.actionEquals = actionEquals;
        this.actionMinus = actionMinus;
        this.actionMultiply = actionMultiply;
        this.answer = answer;
        this.clear = clear;
        this.closeBracket = closeBracket;
        this.num0 = num0;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.numDot = numDot;
        this.placeholder = placeholder;
        this.startBracket = startBracket;
    }
}
