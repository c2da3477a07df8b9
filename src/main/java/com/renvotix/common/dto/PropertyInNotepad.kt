/*
 * Contract for a model whose in-notepad flag can be read and set.
 */
package com.renvotix.common.dto

interface PropertyInNotepad {
    fun inNotepad(): Boolean
    fun updateInNotepad(inNotepad: Boolean)
}
