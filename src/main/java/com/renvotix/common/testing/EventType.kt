/*
 * Numeric event categories, stored as the eventType column of each event row.
 */
package com.renvotix.common.testing

enum class EventType(val value: Int) {
    General(1), Slonik(2), HTTP(3), Socket(4)
}
