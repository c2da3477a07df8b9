/*
 * Advert counts for active, archive, drafts and agents, each defaulting to 0.
 */
package com.renvotix.dom.myadverts.dto

data class RealtiesCount(
    val active: Int = 0,
    val archive: Int = 0,
    val drafts: Int = 0,
    val agents: Int = 0,
)
