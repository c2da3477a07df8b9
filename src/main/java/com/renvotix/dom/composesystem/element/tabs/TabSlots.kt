/*
 * Enum constants naming the parts of a tab row, one per slot.
 */
package com.renvotix.dom.composesystem.element.tabs

enum class TabSlots {
    Tabs,
    Divider,
    Indicator
}
