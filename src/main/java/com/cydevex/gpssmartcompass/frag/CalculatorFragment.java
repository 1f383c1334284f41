/*
 * Builds a calculator screen: onCreateView looks up each of the 22 views the layout must contain,
 * and one missing view aborts with a NullPointerException naming its id; otherwise the views are
 * kept in a CalculatorBinding. onViewCreated then gives every key a listener object from the
 * calculator package, built with this fragment and an integer code, and gives the equals key a
 * CalculatorViewListener built with the fragment and the root view. updateDisplay either appends
 * text to the input line or blanks both the input and the answer. onCreateView has to run before
 * onViewCreated and updateDisplay, because both read binding.
 */
package com.cydevex.gpssmartcompass.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydevex.GpsSmartcompass.R;

import databinding.CalculatorBinding;

import calculator.CalculatorButtonListener;
import calculator.CalculatorOperatorListener;
import calculator.CalculatorViewListener;

import views.ViewFinder;

public final class CalculatorFragment extends Fragment {

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Uses the fragment's cached inflater, creating it on first use
        View inflate = getLayoutInflater().inflate(R.layout.fragment_calcolator, container, false);
        // i is reassigned to each id just before its lookup, so when a lookup returns null control
        // falls through to the throw with i naming that view; for example, if num7 is missing,
        // every earlier view was found and the message names num7's id.
        int i = R.id.actionAdd;
        TextView actionAdd = (TextView) ViewFinder.findChildView(inflate, i);
        if (actionAdd != null) {
            i = R.id.actionBack;
            TextView actionBack = (TextView) ViewFinder.findChildView(inflate, i);
            if (actionBack != null) {
                i = R.id.actionDivide;
                TextView actionDivide = (TextView) ViewFinder.findChildView(inflate, i);
                if (actionDivide != null) {
                    i = R.id.actionEquals;
                    TextView actionEquals = (TextView) ViewFinder.findChildView(inflate, i);
                    if (actionEquals != null) {
                        i = R.id.actionMinus;
                        TextView actionMinus = (TextView) ViewFinder.findChildView(inflate, i);
                        if (actionMinus != null) {
                            i = R.id.actionMultiply;
                            TextView actionMultiply = (TextView) ViewFinder.findChildView(inflate, i);
                            if (actionMultiply != null) {
                                i = R.id.answer;
                                TextView answer = (TextView) ViewFinder.findChildView(inflate, i);
                                if (answer != null) {
                                    i = R.id.clear;
                                    TextView clear = (TextView) ViewFinder.findChildView(inflate, i);
                                    if (clear != null) {
                                        i = R.id.closeBracket;
                                        TextView closeBracket = (TextView) ViewFinder.findChildView(inflate, i);
                                        if (closeBracket != null) {
                                            i = R.id.num0;
                                            TextView num0 = (TextView) ViewFinder.findChildView(inflate, i);
                                            if (num0 != null) {
                                                i = R.id.num1;
                                                TextView num1 = (TextView) ViewFinder.findChildView(inflate, i);
                                                if (num1 != null) {
                                                    i = R.id.num2;
                                                    TextView num2 = (TextView) ViewFinder.findChildView(inflate, i);
                                                    if (num2 != null) {
                                                        i = R.id.num3;
                                                        TextView num3 = (TextView) ViewFinder.findChildView(inflate, i);
                                                        if (num3 != null) {
                                                            i = R.id.num4;
                                                            TextView num4 = (TextView) ViewFinder.findChildView(inflate, i);
                                                            if (num4 != null) {
                                                                i = R.id.num5;
                                                                TextView num5 = (TextView) ViewFinder.findChildView(inflate, i);
                                                                if (num5 != null) {
                                                                    i = R.id.num6;
                                                                    TextView num6 = (TextView) ViewFinder.findChildView(inflate, i);
                                                                    if (num6 != null) {
                                                                        i = R.id.num7;
                                                                        TextView num7 = (TextView) ViewFinder.findChildView(inflate, i);
                                                                        if (num7 != null) {
                                                                            i = R.id.num8;
                                                                            TextView num8 = (TextView) ViewFinder.findChildView(inflate, i);
                                                                            if (num8 != null) {
                                                                                i = R.id.num9;
                                                                                TextView num9 = (TextView) ViewFinder.findChildView(inflate, i);
                                                                                if (num9 != null) {
                                                                                    i = R.id.numDot;
                                                                                    TextView numDot = (TextView) ViewFinder.findChildView(inflate, i);
                                                                                    if (numDot != null) {
                                                                                        i = R.id.placeholder;
                                                                                        TextView placeholder = (TextView) ViewFinder.findChildView(inflate, i);
                                                                                        if (placeholder != null) {
                                                                                            i = R.id.startBracket;
                                                                                            TextView startBracket = (TextView) ViewFinder.findChildView(inflate, i);
                                                                                            if (startBracket != null) {
                                                                                                // The root, cast to plain LinearLayout, both goes
                                                                                                // into the binding and is returned as the fragment's
                                                                                                // view, so a root of any other type throws
                                                                                                // ClassCastException.
                                                                                                LinearLayout linearLayout = (LinearLayout) inflate;
                                                                                                binding = new CalculatorBinding(linearLayout, actionAdd, actionBack, actionDivide, actionEquals, actionMinus, actionMultiply, answer, clear, closeBracket, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, numDot, placeholder, startBracket);
                                                                                                return linearLayout;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing id, so the message ends in
        // something like id/numDot.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        // Throwing here rather than returning means the fragment never continues with a partly
        // filled binding.
        throw new NullPointerException(message);
    }

    /**
     * Runs after onCreateView, so binding already holds every key. Each listener is given this
     * fragment, which exposes the public binding and updateDisplay.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Digit keys alternate between the two listener classes, numDot also takes the operator
        // listener, and the integer code is read by the listener class rather than taken from the
        // key's label: num2 gets CalculatorButtonListener with 5 while num1 gets
        // CalculatorOperatorListener with 5. Across all keys each pair of class and code appears
        // once, the button listener using 0 to 8 and the operator listener 0 to 9, so a new key
        // needs an unused pair or will share behaviour with an existing key.
        binding.num0.setOnClickListener(new CalculatorButtonListener(this, 0));
        binding.num1.setOnClickListener(new CalculatorOperatorListener(this,5));
        binding.num2.setOnClickListener(new CalculatorButtonListener(this, 5));
        binding.num3.setOnClickListener(new CalculatorOperatorListener(this,6));
        binding.num4.setOnClickListener(new CalculatorButtonListener(this, 6));
        binding.num5.setOnClickListener(new CalculatorOperatorListener(this,7));
        binding.num6.setOnClickListener(new CalculatorButtonListener(this, 7));
        binding.num7.setOnClickListener(new CalculatorOperatorListener(this,8));
        binding.num8.setOnClickListener(new CalculatorButtonListener(this, 8));
        binding.num9.setOnClickListener(new CalculatorOperatorListener(this,9));
        binding.numDot.setOnClickListener(new CalculatorOperatorListener(this,0));

        // Non-digit keys continue the alternation with codes 1 to 4 in each class: clear,
        // closeBracket, actionMultiply and actionAdd on the button listener, and startBracket,
        // actionDivide, actionMinus and actionBack on the operator listener.
        binding.clear.setOnClickListener(new CalculatorButtonListener(this, 1));
        binding.startBracket.setOnClickListener(new CalculatorOperatorListener(this,1));
        binding.closeBracket.setOnClickListener(new CalculatorButtonListener(this, 2));
        binding.actionDivide.setOnClickListener(new CalculatorOperatorListener(this,2));
        binding.actionMultiply.setOnClickListener(new CalculatorButtonListener(this, 3));
        binding.actionMinus.setOnClickListener(new CalculatorOperatorListener(this,3));
        binding.actionAdd.setOnClickListener(new CalculatorButtonListener(this, 4));
        binding.actionBack.setOnClickListener(new CalculatorOperatorListener(this,4));

        // Only the equals key's listener is handed the root view as well, giving it the whole
        // layout instead of a code.
        binding.actionEquals.setOnClickListener(new CalculatorViewListener(this, view));


    }

    /**
     * When clearInput is true, digit is ignored and both lines are emptied; otherwise digit is
     * appended to the input line and the answer line is left as it is. With placeholder showing
     * "12", updateDisplay("3", false) makes it "123", and updateDisplay with true leaves both
     * lines empty. It reads binding, so it must not be called before onCreateView has run.
     */
    public final void updateDisplay(String digit, boolean clearInput) {
        if (clearInput) {
            binding.placeholder.setText("");
            binding.answer.setText("");
        } else {
            binding.placeholder.append(digit);
        }
    }

    public static final int defaultValue = 0;
    /**
     * Assigned only in onCreateView, a new binding each time the view is created; public so
     * listener classes holding the fragment can reach the views.
     */
    public CalculatorBinding binding;
}
