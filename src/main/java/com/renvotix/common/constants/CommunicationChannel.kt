/*
 * Maps each communication channel to an integer code; code 7 is unassigned.
 */
package com.renvotix.common.constants

enum class CommunicationChannel(val value: Int) {
    EMAIL(1),
    MOBILE_PUSH(2),
    HANDBELL(3),
    SMS(4),
    VIBER(5),
    WEB_PUSH(6),
    MYAUTORIA(8)
}
