/*
 * Describes one quick question read from JSON, with SerializedName mapping each snake_case key
 * onto a camelCase property and an integer id.
 */
package com.renvotix.riachat.response.messages

import com.google.gson.annotations.SerializedName

class Question(
    @SerializedName("analitics_event")
    val analiticsEvent: String,
    @SerializedName("quest_alias")
    val questAlias: String,
    @SerializedName("question")
    val question: String,
    @SerializedName("question_id")
    val questionId: Int
)
