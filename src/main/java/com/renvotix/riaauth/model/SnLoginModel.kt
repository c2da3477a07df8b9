package com.renvotix.riaauth.model

import java.io.Serializable

/**
 * Serializable so it can travel as the "sn_model" Intent extra between the login screens.
 */
class SnLoginModel(
    val token: String,
    val snName: String, // dia, fb, google or telegram
    val firstName: String,
    val lastName: String,
    val phoneOrEmail: String
) : Serializable
