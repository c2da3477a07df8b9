package com.renvotix.common.dto

data class NewBuildArea(
    val name: String
)
