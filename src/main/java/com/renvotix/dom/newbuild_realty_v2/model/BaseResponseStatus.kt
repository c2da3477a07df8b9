@file:JvmName("BaseResponseKt")

package com.renvotix.dom.newbuild_realty_v2.model

/**
 * JvmName keeps Java callers on BaseResponseKt; matching with == is case-sensitive.
 */
const val STATUS_OK = "ok" // статус ответа от сервиса API
