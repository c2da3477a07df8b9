/*
 * Formats digits into "(ddd) ppp pp rest" as the user types. beforeTextChanged records whether the
 * edit deletes characters. afterTextChanged strips non-digits and, unless the user is deleting,
 * rebuilds the text by digit count and moves the cursor to the end. Because setText calls
 * afterTextChanged again synchronously, editedFlag makes that nested pass skip formatting.
 * Subclasses get phoneNumberReady from 8 digits on and phoneNumberEmpty when no digits remain.
 */
package com.renvotix.common.util

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.widget.EditText

abstract class TenDigitPhoneNumberTextWatcher(private val editText: EditText) : PhoneNumberFormattingTextWatcher() {

    private var backspacingFlag = false
    private var editedFlag = false
    private var cursorComplement = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        cursorComplement = (s?.length ?: 0)
        // More characters replaced than inserted means a deletion, and formatting is skipped so
        // the user can backspace through separators.
        backspacingFlag = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val inputStr = s.toString()

        val string: String = inputStr.replace("[^\\d]".toRegex(), "")
        val phoneLength = string.length

        if (!editedFlag) {
            // Example: digits "1234567890" become "(123) 456 78 90". Exactly 8 digits leave
            // postfix2 empty, giving a trailing space.
            if (phoneLength >= 8 && !backspacingFlag) {
                // format pattern
                editedFlag = true
                val ddd = string.substring(0, 3)
                val prefix = string.substring(3, 6)
                val postfix1 = string.substring(6, 8)
                val postfix2 = string.substring(8)
                val resultString = "($ddd) $prefix $postfix1 $postfix2"

                editText.setText(resultString)
                // set cursor position
                editText.setSelection(editText.text.length)
                phoneNumberReady(resultString)

            } else if (phoneLength >= 6 && !backspacingFlag) {
                // format pattern
                editedFlag = true
                // Example: "1234567" becomes "(123) 456 7".
                val ddd = string.substring(0, 3)
                val prefix = string.substring(3, 6)
                val postfix = string.substring(6)
                val resultString = "($ddd) $prefix $postfix"

                editText.setText(resultString)
                // set cursor position
                editText.setSelection(editText.text.length)

            } else if (phoneLength >= 3 && !backspacingFlag) {
                // format pattern
                editedFlag = true
                val ddd = string.substring(0, 3)
                // Example: "1234" becomes "(123) 4". Exactly 3 digits give "(123) " with a
                // trailing space.
                val postfix = string.substring(3)
                val resultString = "($ddd) $postfix"

                editText.setText(resultString)
                // set cursor position
                editText.setSelection(editText.text.length)

            } else if (phoneLength == 0) {
                // This branch does not check backspacingFlag, so deleting the last digit also
                // reports an empty number.
                phoneNumberEmpty()
            }
        } else {
            // The nested call triggered by setText lands here and clears the flag, so the next
            // user edit is formatted again.
            editedFlag = false
        }
    }

    abstract fun phoneNumberReady(phoneNumber: String?)

    abstract fun phoneNumberEmpty()
}
