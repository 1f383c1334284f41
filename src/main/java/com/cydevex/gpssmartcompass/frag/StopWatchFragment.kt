/*
 * Runs a stopwatch with lap recording on the main thread. timerRunnable reposts itself with zero
 * delay. On each pass it adds the current run's span since startTime to accumulatedMillis from
 * earlier runs, then writes minutes, seconds and milliseconds into the label and into fields that
 * onLapStopwatch reads. The start, stop, reset and lap buttons drive these fields, and stop folds
 * the current span into the total. Every path that halts or restarts ticking removes the runnable
 * first, so at most one copy stays queued.
 */
package com.cydevex.gpssmartcompass.frag

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import databinding.StopWatchBinding

class StopWatchFragment : Fragment() {
    private lateinit var binding: StopWatchBinding
    private lateinit var handler: Handler
    private lateinit var lapList: ArrayList<String>
    private lateinit var lapAdapter: ArrayAdapter<String>

    /**
     * Clock reading from SystemClock.elapsedRealtime taken when the current run began.
     */
    private var startTime: Long = DEFAULT_VALUE.toLong()
    /**
     * Span of the current run as of the last tick, and zero whenever the stopwatch is stopped.
     */
    private var elapsedMillis: Long = DEFAULT_VALUE.toLong()
    /**
     * Total of all finished runs since the last reset.
     */
    private var accumulatedMillis: Long = DEFAULT_VALUE.toLong()
    private var minutes: Int = DEFAULT_VALUE
    private var seconds: Int = DEFAULT_VALUE
    private var milliseconds: Int = DEFAULT_VALUE
    private var initialLaps: Array<String> = emptyArray()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StopWatchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handler = Handler(Looper.getMainLooper())

        // The adapter holds this same list, so later add and clear calls show up after
        // notifyDataSetChanged.
        lapList = ArrayList(if (initialLaps.isNotEmpty()) initialLaps.toList() else emptyList())
        lapAdapter = ArrayAdapter(
            view.context,
            android.R.layout.simple_list_item_1,
            lapList
        )
        binding.listview.adapter = lapAdapter


        binding.button.setOnClickListener { startStopwatch(); }
        binding.button2.setOnClickListener { onStopStopwatch(); }
        binding.button3.setOnClickListener { onResetStopwatch(); }
        binding.button4.setOnClickListener { onLapStopwatch() }
    }

    override fun onDestroyView() {
        // Removing the runnable keeps it from writing into the binding after the view is gone.
        handler.removeCallbacks(timerRunnable)
        super.onDestroyView()
    }

    /**
     * Uses the last values timerRunnable computed. Before the first tick, and after a reset, this
     * records "0:00:000".
     */
    private fun onLapStopwatch() {
        val currentTime = "${minutes}:${String.format("%02d", seconds)}:${
            String.format(
                "%03d",
                milliseconds
            )
        }"
        lapList.add(currentTime)
        lapAdapter.notifyDataSetChanged()
    }

    private fun onResetStopwatch() {
        handler.removeCallbacks(timerRunnable)
        startTime = SystemClock.elapsedRealtime()
        accumulatedMillis = DEFAULT_VALUE.toLong()
        elapsedMillis = DEFAULT_VALUE.toLong()
        minutes = DEFAULT_VALUE
        seconds = DEFAULT_VALUE
        milliseconds = DEFAULT_VALUE
        lapList.clear()
        lapAdapter.notifyDataSetChanged()
        binding.textView.text = "00:00:00"
    }

    private fun onStopStopwatch() {
        handler.removeCallbacks(timerRunnable)
        // This adds the span as of the last tick, and zeroing elapsedMillis means a second stop in
        // a row adds nothing.
        accumulatedMillis += elapsedMillis
        elapsedMillis = DEFAULT_VALUE.toLong()
    }

    private fun startStopwatch() {
        // Stopping first keeps a running span and posts no second copy of the runnable.
        onStopStopwatch()
        startTime = SystemClock.elapsedRealtime()
        handler.postDelayed(timerRunnable, DEFAULT_VALUE.toLong())
    }

    private val timerRunnable = object : Runnable {
        override fun run() {
            // elapsedRealtime keeps counting during deep sleep.
            elapsedMillis = SystemClock.elapsedRealtime() - startTime

            val totalMillis = accumulatedMillis + elapsedMillis
            // For totalMillis 125430, seconds is first 125, minutes becomes 2, seconds becomes 5
            // and milliseconds 430, giving "2:05:430". Minutes are unpadded and never wrap at 60.
            seconds = (totalMillis / 1000).toInt()
            minutes = seconds / 60
            seconds %= 60


            milliseconds = (totalMillis % 1000).toInt()
            binding.textView.text =
                "${minutes}:${String.format("%02d", seconds)}:${
                    String.format(
                        "%03d",
                        milliseconds
                    )
                }"

            // Zero delay requeues the runnable right behind other main-thread work, so the label
            // updates as often as the looper allows.
            handler.postDelayed(this, DEFAULT_VALUE.toLong())
        }
    }

}
