/*
 * Wraps a single nullable Newbuild, which may be null when absent.
 */
package com.renvotix.core_api.dto

data class NewbuildRealty(
        val newbuild: Newbuild?
)
