package com.dornevan.android.MediaViewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A full-screen, swipeable gallery of images, each loaded from the URI the formatter gives.
 */
class ImageViewer<T> private constructor(private val builder: Builder<T>) {

    interface Formatter<in T> {
        fun format(t: T?): String
    }

    class Builder<T>(internal val context: Context, internal val images: List<T>) {
        internal var startPosition = 0
        internal var formatter: Formatter<T>? = null
        internal var hideStatusBar = true

        fun setStartPosition(position: Int): Builder<T> {
            startPosition = position
            return this
        }

        fun setFormatter(formatter: Formatter<T>): Builder<T> {
            this.formatter = formatter
            return this
        }

        fun hideStatusBar(hide: Boolean): Builder<T> {
            hideStatusBar = hide
            return this
        }

        fun show(): ImageViewer<T> = ImageViewer(this).also { it.show() }
    }

    private fun show() {
        val context = builder.context
        val pager = ViewPager(context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = builder.images.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = SimpleDraweeView(context)
                image.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                image.setImageURI(builder.formatter?.format(builder.images[position]) ?: "")
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        pager.currentItem = Math.max(0, builder.startPosition)
        val theme = if (builder.hideStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
        Dialog(context, theme).apply { setContentView(pager) }.show()
    }
}
