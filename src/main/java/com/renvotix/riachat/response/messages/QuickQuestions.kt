/*
 * Wraps the nullable list of Question entries read from the questions key.
 */
package com.renvotix.riachat.response.messages

import com.google.gson.annotations.SerializedName

class QuickQuestions(
    @SerializedName("questions")
    val questions: List<Question>?
)
