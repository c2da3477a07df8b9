/*
 * Holds only a user's registration date string, which may be null.
 */
package com.renvotix.dom.newbuild_realty_v2.model

data class User(

    val registeredDate: String?

)
