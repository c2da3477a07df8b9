package com.renvotix.riachat.response.templateform

import com.renvotix.riachat.response.chattempmsg.Attr
import com.renvotix.riachat.response.chattempmsg.Element

/**
 * Класс описывает форму в чате
 */
data class TemplateForm(
    val attr: Attr,
    val elements: MutableList<Element>,
    val isClosable: Boolean
)
