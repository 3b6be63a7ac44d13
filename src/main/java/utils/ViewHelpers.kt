package utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.Toast

fun showToast(message: String, context: Context, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, message, duration).show()
}

fun String.showToast(context: Context) = showToast(this, context)

/** Runs action on a click, ignoring further clicks for time milliseconds after it. */
fun View.throttleClick(time: Long = 500, action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= time) {
            last = now
            action()
        }
    }
}

/** A solid background with rounded corners (radius in dp), in pressedHex while pressed. */
fun View.setRoundedBackground(colorHex: String, radius: Float, pressedHex: String? = null) {
    fun shape(hex: String) = GradientDrawable().apply {
        setColor(Color.parseColor(hex))
        cornerRadius = radius * resources.displayMetrics.density
    }
    background = if (pressedHex == null) shape(colorHex) else StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), shape(pressedHex))
        addState(intArrayOf(), shape(colorHex))
    }
}
