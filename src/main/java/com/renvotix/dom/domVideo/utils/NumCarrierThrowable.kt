/*
 * A Throwable that carries an integer code beside its message, and toString prints both.
 */
package com.renvotix.dom.domVideo.utils

class NumCarrierThrowable(message: String?) : Throwable(message) {
    /**
     * Stays 0 until setErrorInt is called.
     */
    private var errorInt: Int = 0

    fun setErrorInt(errorInt: Int) {
        this.errorInt = errorInt
    }

    override fun toString(): String {
        return "message:" + message + "; errorInt: " + errorInt
    }
}
