/*
 * Pairs the package value and remaining inspection count InspectViewModel reads.
 */
package com.renvotix.dom.myAdvertsV2

data class InspectionAndPackage(
    val packageCount: Int,
    val inspectionCount: Int,
)
