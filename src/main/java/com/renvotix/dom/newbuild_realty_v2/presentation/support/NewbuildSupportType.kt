/*
 * Lists the support request kinds, each with a fixed integer event code.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.support

enum class NewbuildSupportType(val event: Int) {
    VISIT_NEWBUILD(0),
    CONSULTATION_NEWBUILD(1),
    CONSULTATION_DOM_RIA(2),
    PLANS_RESERVATION(3)
}
