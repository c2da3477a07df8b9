package com.renvotix.riachat.ui.chat_feedback.viewmodel

/**
 * A feedback rating; type is the rate sent with survey_info, 1 the lowest and 8 the highest.
 */
enum class FeedBackType(val type: Int) {
    Type1(1),
    Type2(2),
    Type3(3),
    Type4(4),
    Type5(5),
    Type6(6),
    Type7(7),
    Type8(8)
}
