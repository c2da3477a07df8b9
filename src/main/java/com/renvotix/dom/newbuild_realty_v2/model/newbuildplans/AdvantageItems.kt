/*
 * Wraps one nullable advantage string; data-class equality compares only that value.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class AdvantageItems(
    val advantage: String?,

    )
