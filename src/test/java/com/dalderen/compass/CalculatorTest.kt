/*
 * Tests the calculator screen by clicking its keys through the home screen and reading
 * placeholder, answer and toasts. It checks evaluation and formatting, the back key down to an
 * empty expression, and the error toast for expressions exp4j cannot evaluate.
 */
package com.dalderen.compass

import android.view.View
import android.widget.TextView
import com.cydevex.GpsSmartcompass.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    private lateinit var calculator: View

    @Before
    fun openCalculator() {
        // Opens a fresh calculator for each test, so every test starts with empty placeholder and
        // answer.
        calculator = startHome().open(R.id.calculatorCard).requireView()
    }

    private fun press(vararg keys: Int) = keys.forEach { calculator.requireViewById<View>(it).performClick() }

    private fun shown(id: Int) = calculator.requireViewById<TextView>(id).text.toString()

    @Test
    fun keysEnterAndComputeExpressions() {
        // (2+3)×4 evaluates to 20.0, which shows as 20 with no decimal part.
        press(R.id.startBracket, R.id.num2, R.id.actionAdd, R.id.num3, R.id.closeBracket, R.id.actionMultiply, R.id.num4, R.id.actionEquals)
        assertEquals("20", shown(R.id.answer))
        press(R.id.clear)
        assertEquals("", shown(R.id.placeholder))
        assertEquals("", shown(R.id.answer))

        press(R.id.num7, R.id.actionDivide, R.id.num2, R.id.actionEquals)
        assertEquals("3.5", shown(R.id.answer))

        // 9876543210 − 1.5 = 9876543208.5. toPlainString keeps this out of the exponent form that
        // Double.toString would give, 9.8765432085E9.
        press(R.id.clear, R.id.num9, R.id.num8, R.id.num7, R.id.num6, R.id.num5, R.id.num4, R.id.num3, R.id.num2,
            R.id.num1, R.id.num0, R.id.actionMinus, R.id.num1, R.id.numDot, R.id.num5, R.id.actionEquals)
        assertEquals("9876543208.5", shown(R.id.answer))
    }

    @Test
    fun backRemovesTheLastCharacter() {
        // After 1.5, back leaves "1."; those two characters take two more backs, and the third
        // back on the empty text changes nothing.
        press(R.id.num1, R.id.numDot, R.id.num5, R.id.actionBack)
        assertEquals("1.", shown(R.id.placeholder))
        press(R.id.actionBack, R.id.actionBack, R.id.actionBack)
        assertEquals("", shown(R.id.placeholder))
    }

    @Test
    fun anUnfinishedExpressionIsReported() {
        // "5+" has no right operand, so a toast appears and answer keeps its empty value.
        press(R.id.num5, R.id.actionAdd, R.id.actionEquals)
        assertEquals("Invalid expression", ShadowToast.getTextOfLatestToast())
        assertEquals("", shown(R.id.answer))
        // An empty expression also fails, which makes the second toast.
        press(R.id.clear, R.id.actionEquals)
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
