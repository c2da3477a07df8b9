/*
 * Pairs a message-level Attr with the list of Element entries it contains.
 */
package com.renvotix.riachat.response.chattempmsg

data class ChatTemplateMsg(
    val attr: Attr,
    val elements: List<Element>
)
