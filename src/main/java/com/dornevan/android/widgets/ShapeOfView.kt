package com.dornevan.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame around a message's media; the message layouts give it its background shape.
 */
class ShapeOfView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
