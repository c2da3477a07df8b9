/*
 * Orders advantage items by the length of their advantage text, shortest first; compareValues puts
 * a null text before any length.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.common.dto.AdvantageItem
import kotlin.comparisons.compareValues

class NewbuildUtpComparator : Comparator<AdvantageItem> {

    override fun compare(o1: AdvantageItem, o2: AdvantageItem): Int {
        return compareValues(o1.advantage?.length, o2.advantage?.length)
    }
}
