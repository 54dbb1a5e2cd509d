package com.dornevan.android.utils

/**
 * Picks a colour for a key from a palette; the same key always gets the same colour.
 */
class ColorGenerator private constructor(private val colors: IntArray) {

    fun getColor(key: Any): Int = colors[Math.abs(key.hashCode() % colors.size)]

    companion object {
        val MATERIAL = ColorGenerator(intArrayOf(
                0xffe57373.toInt(), 0xfff06292.toInt(), 0xffba68c8.toInt(), 0xff9575cd.toInt(),
                0xff7986cb.toInt(), 0xff64b5f6.toInt(), 0xff4fc3f7.toInt(), 0xff4dd0e1.toInt(),
                0xff4db6ac.toInt(), 0xff81c784.toInt(), 0xffaed581.toInt(), 0xffff8a65.toInt(),
                0xffa1887f.toInt(), 0xff90a4ae.toInt()))
    }
}
