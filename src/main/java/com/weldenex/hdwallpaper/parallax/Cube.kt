/*
 * Draws a wireframe cube as a custom view. Each of the 8 corners of a unit cube is rotated about
 * the x axis and then the y axis. Each corner is then projected with a perspective divide around
 * the view's centre. Each of the 12 edges is drawn once, as a line between two corners that differ
 * in exactly one coordinate.
 */
package com.weldenex.hdwallpaper.parallax

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Wireframe cube turned by xRotationAngle / yRotationAngle (degrees), drawn in perspective. */
class Cube(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var xRotationAngle = 0f
    var yRotationAngle = 0f
    val rotationRatio = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(33, 150, 243)
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    override fun onDraw(canvas: Canvas) {
        val ax = Math.toRadians(xRotationAngle.toDouble())
        val ay = Math.toRadians(yRotationAngle.toDouble())
        // The cube's half-edge before perspective is one sixth of the shorter side. For a 600×900
        // view this gives 100 px.
        val size = min(width, height) / 6f
        // Bits 0, 1 and 2 of the index set the signs of x, y and z. For example, i = 5 (binary
        // 101) gives the corner (1, -1, 1).
        val points = (0 until 8).map { i ->
            val x = if (i and 1 != 0) 1.0 else -1.0
            val y = if (i and 2 != 0) 1.0 else -1.0
            val z = if (i and 4 != 0) 1.0 else -1.0
            // This is a rotation about the x axis; only y and z change.
            val y1 = y * cos(ax) - z * sin(ax)
            val z1 = y * sin(ax) + z * cos(ax)
            // This is a rotation about the y axis, applied to the x-rotated point.
            val x2 = x * cos(ay) + z1 * sin(ay)
            val z2 = z1 * cos(ay) - x * sin(ay)
            // The camera sits at distance 5. After rotation z2 lies within ±√3, so the divisor
            // stays positive. z2 = 1 scales by 5/6 (farther, smaller) and z2 = -1 scales by 5/4
            // (nearer, larger).
            val f = size * 5 / (5 + z2)
            floatArrayOf(width / 2f + (x2 * f).toFloat(), height / 2f + (y1 * f).toFloat())
        }
        // An edge is drawn only from the corner whose bit is clear to the corner with the bit set.
        // That gives 8 × 3 / 2 = 12 lines, with no edge drawn twice.
        for (i in 0 until 8) for (bit in intArrayOf(1, 2, 4)) if (i and bit == 0) {
            val a = points[i]
            val b = points[i or bit]
            canvas.drawLine(a[0], a[1], b[0], b[1], paint)
        }
    }
}
