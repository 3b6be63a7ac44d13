package com.nornevio.zlwnllhl.splash.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One cell of a temperature chart laid across a row of cells: for each line, the point of this cell's
 * value and the half segments towards the previous and next cells' values (none at the row's ends),
 * all on the scale [low]..[high] shared by the row.
 */
open class WeatherLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** A line through this cell: the previous cell's value, this one's, the next one's. */
    data class Segment(val previous: Int?, val value: Int, val next: Int?, val color: Int)

    private var low = 0
    private var high = 0
    private var segments: List<Segment> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

    fun setLines(low: Int, high: Int, vararg segments: Segment) {
        this.low = low
        this.high = high
        this.segments = segments.toList()
        invalidate()
    }

    private fun y(value: Int): Float {
        val pad = height * 0.15f
        val span = (high - low).takeIf { it > 0 } ?: 1
        return height - pad - (value - low).toFloat() / span * (height - 2 * pad)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val middle = width / 2f
        segments.forEach { segment ->
            paint.color = segment.color
            val y = y(segment.value)
            segment.previous?.let { canvas.drawLine(0f, (y(it) + y) / 2, middle, y, paint) }
            segment.next?.let { canvas.drawLine(middle, y, width.toFloat(), (y(it) + y) / 2, paint) }
            canvas.drawCircle(middle, y, 6f, paint)
        }
    }

    companion object {
        val HIGH = Color.rgb(0xF5, 0x7C, 0x00)
        val LOW = Color.rgb(0x1E, 0x88, 0xE5)
    }
}
