/*
 * Holds one nullable registration date string for a user.
 */
package com.renvotix.dom.datalayer.network.response.searchNewBuild

data class User(
    val registeredDate: String?
)
