/*
 * Every gesture goes first through onInterceptTouchEvent. ACTION_DOWN records the row and point,
 * and the first move past the touch slop decides whether the gesture is a swipe. Returning true
 * there sends the rest of a swipe to onTouchEvent, which slides the foreground and snaps it open
 * or shut on release. A touch that never moves is handled as a tap by onTap. Gesture fields are
 * reset on each ACTION_DOWN, while openRow and openPosition last across gestures and hold at most
 * one open row. The setters return this so they can be chained.
 */
package com.dornevan.android.ui.adapters

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * Row taps, and a left swipe of a row's foreground view (fgId) that uncovers the option views
 * lying on its background (bgId). A tap on an uncovered option reports it; any other tap closes
 * the open row.
 */
class RecyclerTouchListener(activity: Activity, recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    interface OnRowClickListener {
        fun onRowClicked(position: Int)
        fun onIndependentViewClicked(independentViewID: Int, position: Int)
    }

    interface OnSwipeOptionsClickListener {
        fun onSwipeOptionClicked(viewID: Int, position: Int)
    }

    /**
     * The number of pixels a finger may move before the touch counts as a drag rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var rowClickListener: OnRowClickListener? = null
    private var optionsClickListener: OnSwipeOptionsClickListener? = null
    /**
     * These ids are used both to size the reveal and to find which option a tap hit.
     */
    private var optionViewIds = intArrayOf()
    /**
     * 0 means no swipe was configured; foreground then returns null, so no row can swipe.
     */
    private var fgId = 0
    private var bgId = 0
    private var swipeable = false

    /**
     * Per-gesture state, reset on every ACTION_DOWN.
     */
    private var downX = 0f
    private var downY = 0f
    private var moved = false
    private var swiping = false
    private var touchedRow: View? = null
    private var touchedPosition = RecyclerView.NO_POSITION
    /**
     * The row left slid open, kept across gestures until closed.
     */
    private var openRow: View? = null
    private var openPosition = RecyclerView.NO_POSITION
    /**
     * The foreground offset at the start of a drag, so an open row can be dragged on from its open
     * position.
     */
    private var startTranslation = 0f

    init {
        // A scrolled-away open row would be recycled with its foreground still moved.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // An open row closes as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) closeOpenRow()
            }
        })
    }

    fun setClickable(listener: OnRowClickListener): RecyclerTouchListener {
        rowClickListener = listener
        return this
    }

    fun setSwipeOptionViews(vararg viewIds: Int): RecyclerTouchListener {
        optionViewIds = viewIds
        return this
    }

    fun setSwipeable(fgId: Int, bgId: Int, listener: OnSwipeOptionsClickListener): RecyclerTouchListener {
        this.fgId = fgId
        this.bgId = bgId
        optionsClickListener = listener
        swipeable = true
        return this
    }

    /**
     * Passing true brings swiping back only if setSwipeable(fgId, bgId, listener) has set the ids.
     */
    fun setSwipeable(value: Boolean): RecyclerTouchListener {
        swipeable = value
        if (!value) closeOpenRow()
        return this
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                moved = false
                swiping = false
                // A touch in empty space finds no row and leaves the position as NO_POSITION.
                touchedRow = rv.findChildViewUnder(e.x, e.y)
                touchedPosition = touchedRow?.let { rv.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // This check runs once per gesture. With a touch slop of 8 px, dx 12 and dy 3
                // starts a swipe, while dx 3 and dy 12 closes any open row and leaves the scroll
                // to RecyclerView.
                if (!moved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    moved = true
                    if (swipeable && Math.abs(dx) > Math.abs(dy) && foreground(touchedRow) != null) {
                        // Starting a swipe on another row closes the open one, so only one row
                        // stays open.
                        if (openRow != touchedRow) closeOpenRow()
                        swiping = true
                        startTranslation = foreground(touchedRow)!!.translationX
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                        // Returning true makes RecyclerView send the rest of this gesture to
                        // onTouchEvent.
                        return true
                    }
                    closeOpenRow()
                }
            }
            // A release without passing the slop is a tap.
            MotionEvent.ACTION_UP -> if (!moved) return onTap(e)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!swiping) return
        val fg = foreground(touchedRow) ?: return
        val reveal = revealWidth(touchedRow!!)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE ->
                fg.translationX = Math.max(-reveal, Math.min(0f, startTranslation + e.x - downX))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                swiping = false
                // Releasing past half the reveal opens the row. With reveal 200, a release at -120
                // animates to -200 and one at -80 returns to 0; with no visible options reveal is
                // 0 and the row always closes.
                if (reveal > 0 && fg.translationX < -reveal / 2) {
                    fg.animate().translationX(-reveal).start()
                    openRow = touchedRow
                    openPosition = touchedPosition
                } else {
                    fg.animate().translationX(0f).start()
                    // Dragging the open row shut clears it as the open row.
                    if (openRow == touchedRow) openRow = null
                }
            }
        }
    }

    /**
     * Disallow requests are ignored and change no gesture state.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    /**
     * True when the tap was taken here (an option of the open row, or closing it), so the row's
     * own views do not see it.
     */
    private fun onTap(e: MotionEvent): Boolean {
        val row = openRow
        if (row != null) {
            val position = openPosition
            // Only a visible option inside the open row counts, checked in screen coordinates.
            val option = optionViewIds.firstOrNull { id ->
                row.findViewById<View>(id)?.let { it.visibility == View.VISIBLE && contains(it, e) } == true
            }
            // The row closes before the listener is called.
            closeOpenRow()
            if (option != null && position != RecyclerView.NO_POSITION) {
                optionsClickListener?.onSwipeOptionClicked(option, position)
            }
            // Every tap while a row is open is consumed, even one that hits no option.
            return true
        }
        if (touchedPosition != RecyclerView.NO_POSITION) {
            rowClickListener?.onRowClicked(touchedPosition)
        }
        // Returning false lets the tapped row's own views handle the tap as well.
        return false
    }

    private fun closeOpenRow() {
        foreground(openRow)?.animate()?.translationX(0f)?.start()
        openRow = null
        openPosition = RecyclerView.NO_POSITION
    }

    /**
     * A row can slide only if it contains both the background view and the foreground view.
     */
    private fun foreground(row: View?): View? =
            if (row == null || fgId == 0 || row.findViewById<View>(bgId) == null) null else row.findViewById(fgId)

    /**
     * How far the foreground may slide: the width of the visible option views.
     */
    private fun revealWidth(row: View): Float =
            optionViewIds.sumOf { id -> row.findViewById<View>(id)?.takeIf { it.visibility == View.VISIBLE }?.width ?: 0 }.toFloat()

    private fun contains(view: View, e: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // rawX and rawY are screen coordinates, matching getLocationOnScreen, so views nested deep
        // in the row are tested correctly; the right and bottom edges are excluded.
        return e.rawX >= location[0] && e.rawX < location[0] + view.width &&
                e.rawY >= location[1] && e.rawY < location[1] + view.height
    }
}
