package com.dornevan.android.core

import androidx.recyclerview.widget.RecyclerView

/**
 * Base implementation used to reduce repetitive methods in a recycler view adapter
 *
 * @param <T> The datatype stored within the adapter's array list
 */

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Only subclasses can replace the list. addData recreates it if it is null.
     */
    var items: ArrayList<T>? = ArrayList()
        protected set

    override fun getItemCount(): Int = items!!.size

    open fun getItemAtPosition(position: Int): T = items!![position]

    fun addData(arrayList: ArrayList<T>?) {
        // A null list is ignored. Otherwise items are appended and the whole list is redrawn.
        if (arrayList == null) return

        if (items == null) items = ArrayList()
        items!!.addAll(arrayList)
        notifyDataSetChanged()
    }

    fun addItemToPosition(item: T, position: Int) {
        // The position must be between 0 and size, or this throws.
        items!!.add(position, item)
        notifyItemInserted(position)
    }

    fun setArrayList(arrayList: ArrayList<T>) {
        // The caller's list is kept, not copied.
        items = arrayList
        notifyDataSetChanged()
    }

    fun setArrayList(arrayList: List<T>) {
        // A copy is made, so later changes to the argument do not affect the adapter.
        items = ArrayList(arrayList)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // IDs follow positions, so they shift when items are inserted.
        return position.toLong()
    }


}
