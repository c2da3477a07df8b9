/*
 * Measures whole seconds of wall-clock time since startTimeTracker was last called.
 */
package com.renvotix.common.util

class VisitDurationUtil {
    private var startTimeCount = 0L

    fun startTimeTracker() {
        startTimeCount = System.currentTimeMillis()
    }

    fun calculateTimeCount(): Long {
        // Integer division truncates, so 1999 ms gives 1. Without a prior start, the count runs
        // from the epoch.
        return (System.currentTimeMillis() - startTimeCount) / 1000
    }
}
