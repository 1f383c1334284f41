// Stand-in for the published CircleSeekBar widget, which no registry here serves: only the
// members that this app calls. It draws the progress as an arc of a circle out of 100.
package io.feeeei.circleseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var curProcess = 0
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 24f
        color = Color.LTGRAY
    }
    private val progress = Paint(track).apply { color = Color.rgb(46, 125, 50) }

    fun setCurProcess(process: Int) {
        curProcess = process
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = track.strokeWidth / 2
        val oval = RectF(inset, inset, width - inset, height - inset)
        canvas.drawOval(oval, track)
        // Clockwise from the top.
        canvas.drawArc(oval, -90f, 360f * curProcess / 100, false, progress)
    }
}
