/*
 * Double extensions that round half up through BigDecimal, either to two places or to a chosen
 * number.
 */
package com.dornevan.android.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.roundTo2DecimalPlaces():Double
{
    return BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toDouble()
}

fun Double.roundToDecimalPlaces(digits : Int):Double
{
    // BigDecimal(this) uses the exact binary value, so 2.675 rounds to 2.67 here. valueOf above
    // rounds it to 2.68.
    return BigDecimal(this).setScale(digits, RoundingMode.HALF_UP).toDouble()
}
