/*
 * Declares two callbacks: one receives a possibly null UserInfo with an action string, the other
 * an integer action code.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.interfaces

import com.renvotix.dom.final_page_secondary_realty_redesign.model.UserInfo

interface UserValidationCallback {
    fun userValidationSuccess(response: UserInfo?, currentAction:String)
    fun userValidationDoAction(action: Int)
}
