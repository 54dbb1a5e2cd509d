/*
 * Fills a shape with a given colour and draws bold white text centred on it, sized from the bounds
 * at draw time. The Builder picks a plain rectangle or one with all corners rounded alike.
 */
package com.dornevan.android.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape

/**
 * A coloured shape with white text centred on it, e.g. a letter avatar.
 */
class TextDrawable private constructor(private val text: String, color: Int, shape: Shape) : ShapeDrawable(shape) {

    /**
     * Text size is set in draw, because the bounds are only known then.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    init {
        // paint is ShapeDrawable's fill paint, so this colours the shape.
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        // Text is half the smaller side: 96x96 bounds give 48 px.
        textPaint.textSize = Math.min(r.width(), r.height()) / 2f
        // Ascent is negative and descent positive, so their mean shifts the baseline until the
        // glyphs, not the baseline, sit at the centre. With ascent -44 and descent 12, the
        // baseline moves 16 below the centre.
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    class Builder {
        fun buildRect(text: String, color: Int): TextDrawable = TextDrawable(text, color, RectShape())

        fun buildRoundRect(text: String, color: Int, radius: Int): TextDrawable {
            val r = radius.toFloat()
            // Eight values give x and y radii for each of the four corners; a null inset leaves
            // the shape filled.
            return TextDrawable(text, color, RoundRectShape(floatArrayOf(r, r, r, r, r, r, r, r), null, null))
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
