/*
 * Holds a nullable name and a nullable photo string.
 */
package com.renvotix.core_api.dto

data class UserInspector(val name: String?, val photo: String?)
