/*
 * Response wrapping a mutable ArrayList of integer ids under an ids key.
 */
package com.renvotix.common.dto.network.response

data class AdvertsInNotepadResponse(val ids: ArrayList<Int>)
