package com.renvotix.riachat.ui.chat_answering_machine.viewmodel

/**
 * The answering machine settings as the auto_answer event sends them; hours are "HH:mm".
 */
class AutoAnswerInfo {
    var fromHour: String = ""
    var toHour: String = ""
    var isActive: Boolean = false
    var message: String = ""
    var userId: Long = 0L
    var workTime: Int = 0
}
