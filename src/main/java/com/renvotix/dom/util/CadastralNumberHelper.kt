/*
 * Checks and formats 22-character cadastral numbers laid out as in the hint: ten digits, then
 * groups of two, three and four digits, with ':' at indices 10, 13 and 17.
 * isCadastralNumberInCorrectRegion compares the first three characters against a fixed prefix list
 * for each region id. setCadastralLogic configures an EditText and installs a TextWatcher. After
 * each insertion, the watcher adds or substitutes separators through the private String helpers
 * and then moves the cursor past them.
 */
package com.renvotix.dom.util

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

class CadastralNumberHelper {

    /**
     * Keys are region ids, and each value lists the three-character prefixes accepted for that
     * region; regions 10 and 21 accept four prefixes.
     */
    private val mapCadastralNumberToRegions = mapOf(
        Pair(
            1,
            listOf("051", "052")
        ),
        Pair(
            2,
            listOf("181", "182")
        ),
        Pair(
            3,
            listOf("611", "612")
        ),
        Pair(
            4,
            listOf("681", "682")
        ),
        Pair(
            5,
            listOf("461", "462")
        ),
        Pair(
            6,
            listOf("741", "742")
        ),
        Pair(
            7,
            listOf("631", "632")
        ),
        Pair(
            8,
            listOf("591", "592")
        ),
        Pair(
            9,
            listOf("561", "562")
        ),
        Pair(
            10,
            listOf("321", "322", "800", "803")
        ),
        Pair(
            11,
            listOf("121", "122")
        ),
        Pair(
            12,
            listOf("511", "512")
        ),
        Pair(
            13,
            listOf("141", "142")
        ),
        Pair(
            14,
            listOf("231", "232")
        ),
        Pair(
            15,
            listOf("261", "262")
        ),
        Pair(
            16,
            listOf("351", "352")
        ),
        Pair(
            17,
            listOf("441", "442")
        ),
        Pair(
            18,
            listOf("071", "072")
        ),
        Pair(
            19,
            listOf("481", "482")
        ),
        Pair(
            20,
            listOf("531", "532")
        ),
        Pair(
            21,
            listOf("011", "012", "850", "853")
        ), Pair(
            22,
            listOf("211", "212")
        ),
        Pair(
            23,
            listOf("651", "652")
        ),
        Pair(
            24,
            listOf("711", "712")
        ),
        Pair(
            25,
            listOf("731", "732")
        )
    )


    /**
     * Only a full 22-character string can pass, and an id missing from the map also gives false;
     * for example, region 10 with a number starting "800" returns true.
     */
    fun isCadastralNumberInCorrectRegion(
        regionId: Int,
        cadastralNumber: String
    ): Boolean {
        if (cadastralNumber.length == 22)
            return mapCadastralNumberToRegions[regionId]?.contains(cadastralNumber.substring(0, 3)) ?: false
        return false
    }

    // Inserts ':' at the given position
    private fun String.getCadastalNumberWithDots(positionDots: Int): String =
        substring(0, positionDots) + ":" + substring(positionDots, length)

    // A separator is needed when the cursor is at the separator position and no ':' is there yet
    private fun String.isNeedDotInPosition(startSelection: Int, positionDots: Int): Boolean =
        (length == positionDots || length >= positionDots && this[positionDots].toString() != ":") &&
                positionDots == startSelection

    // A digit was typed where a separator belongs
    private fun String.isNeedReplacePreviousNumberToDots(startSelection: Int): Boolean =
        startSelection == 10 && this[startSelection].toString() != ":" ||
                startSelection == 13 && this[startSelection].toString() != ":" ||
                startSelection == 17 && this[startSelection].toString() != ":"

    /**
     * As a member extension, it can only be called where a CadastralNumberHelper is the receiver
     * in scope, for example inside with(helper).
     */
    fun EditText.setCadastralLogic() {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(22))
        hint = "0123456789:00:111:2222"
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only react to insertions
                if (before == 0) {
                    val selectionStart = this@setCadastralLogic.selectionStart
                    var isDotAdded = false
                    // For example, after the tenth digit the text is "0123456789" with the cursor
                    // at 10, so ':' is appended here; the else-if chain adds at most one separator
                    // per insertion.
                    if (text.toString().isNeedDotInPosition(selectionStart, 10)) {
                        setText(text.toString().getCadastalNumberWithDots(10))
                        isDotAdded = true
                    } else if (text.toString().isNeedDotInPosition(selectionStart, 13)) {
                        setText(text.toString().getCadastalNumberWithDots(13))
                        isDotAdded = true
                    } else if (text.toString().isNeedDotInPosition(selectionStart, 17)) {
                        setText(text.toString().getCadastalNumberWithDots(17))
                        isDotAdded = true
                    }

                    // This is the index of the character just typed; if it landed on 10, 13 or 17
                    // and is not ':', it has to become one.
                    val previousPosition = selectionStart - 1
                    if (text.toString().isNeedReplacePreviousNumberToDots(previousPosition)) {
                        setText(
                            text.toString().substring(0, previousPosition) + ':' +
                                    text.toString().substring(
                                        if (length() == 22) selectionStart else previousPosition,
                                        text.toString().length
                                    )
                        )
                        // setText moves the cursor to the start, so it is put back after the
                        // shifted digit, or just after the ':' when the digit was dropped.
                        setSelection(if (length() != 22) selectionStart + 1 else selectionStart)
                    }

                    // Move the cursor past the inserted separator
                    if (isDotAdded) {
                        // If the cursor was at the end before the append, it jumps to the new end;
                        // otherwise it steps over the separator. For "0123456789:" it goes from 10
                        // to 11.
                        if (selectionStart == length() - 1) {
                            setSelection(text.length)
                        } else {
                            setSelection(selectionStart + 1)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
    }
}
