/*
 * Formats phone input into 12 characters with spaces at indices 2, 6 and 9, for example "12 345 67
 * 89", and isPhoneFull treats exactly that length as complete. On each insertion the watcher first
 * adds a space at the cursor through isNeedSpaceInPosition and getNumberWithSpace. It then uses
 * isNeedReplacePreviousNumberToSpace to place a space before a character typed onto a space slot,
 * and it sets the cursor itself after rewriting the text.
 */
package com.renvotix.common.util.newbuild

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * True only when the cursor is at positionSpace and the text either ends there or has a non-space
 * character there, so "12" with cursor 2 and positionSpace 2 gives true. The length test runs
 * first, so no index is read when length equals positionSpace.
 */
fun String.isNeedSpaceInPosition(startSelection: Int, positionSpace: Int): Boolean {
    val isLongEnough = length == positionSpace || (length>=positionSpace && this[positionSpace].toString() != " ")
    val isRightPosition = positionSpace == startSelection
    return isLongEnough && isRightPosition
}

/**
 * For example, "123" with positionSpace 2 gives "12 3".
 */
fun String.getNumberWithSpace(positionSpace: Int): String {
    val numberBefore = this.substring(0, positionSpace)
    val numberAfter = this.substring(positionSpace, this.length)
    return "${numberBefore} ${numberAfter}"
}

private fun String.isNeedReplacePreviousNumberToSpace(startSelection: Int): Boolean {
    return (startSelection == 2 && this[startSelection].toString() != " ") ||
            (startSelection == 6 && this[startSelection].toString() != " ") ||
            (startSelection == 9 && this[startSelection].toString() != " ")
}

fun EditText.setPhoneNewbuildLogic() {
    this.addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only insertions pass this check; the callbacks fired by setText below replace the
            // whole non-empty text, so before is non-zero for them.
            if(before == 0) {

                val startSelection = this@setPhoneNewbuildLogic.selectionStart

                var shouldAddToSelection = false

                // At most one of these three slots gets a space per keystroke.
                if(this@setPhoneNewbuildLogic.text.toString().isNeedSpaceInPosition(startSelection, 2)) {
                    this@setPhoneNewbuildLogic.setText(this@setPhoneNewbuildLogic.text.toString().getNumberWithSpace(2))
                    shouldAddToSelection = true
                } else if(this@setPhoneNewbuildLogic.text.toString().isNeedSpaceInPosition(startSelection, 6)) {
                    this@setPhoneNewbuildLogic.setText(this@setPhoneNewbuildLogic.text.toString().getNumberWithSpace(6))
                    shouldAddToSelection = true
                } else if(this@setPhoneNewbuildLogic.text.toString().isNeedSpaceInPosition(startSelection, 9)) {
                    this@setPhoneNewbuildLogic.setText(this@setPhoneNewbuildLogic.text.toString().getNumberWithSpace(9))
                    shouldAddToSelection = true
                }
                val isNeedReplacePrevious = this@setPhoneNewbuildLogic.text.toString().isNeedReplacePreviousNumberToSpace(startSelection - 1)

                if(isNeedReplacePrevious) {
                    // At length 12 the space overwrites the character at startSelection - 1, which
                    // keeps the text at 12 characters; shorter text gets the space inserted in
                    // front of that character instead.
                    this@setPhoneNewbuildLogic.setText("${this@setPhoneNewbuildLogic.text.toString().substring(0,startSelection - 1)} ${this@setPhoneNewbuildLogic.text.toString().substring(
                        if(length() == 12)  startSelection else {
                            startSelection - 1
                        },
                        this@setPhoneNewbuildLogic.text.toString().length)}")

                    this@setPhoneNewbuildLogic.setSelection(if(length() != 12) {
                        startSelection + 1
                    } else {
                        startSelection
                    })
                }

                if(shouldAddToSelection) {
                    //after inserting a space, move the cursor to the end if it was before the last character
                    if(startSelection == length() - 1) this@setPhoneNewbuildLogic.setSelection(this@setPhoneNewbuildLogic.text?.length ?: 0)
                    else this@setPhoneNewbuildLogic.setSelection(startSelection + 1)
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

    })
}

fun EditText.isPhoneFull() : Boolean {
    return this.text?.length == 12
}
