/*
 * Reformats a number in an EditText on every edit and passes the raw typed value, debounced, to a
 * subclass callback on the main thread. afterTextChanged detaches the watcher, rewrites the text
 * through NumberTextWatcherForThousand.getDecimalFormattedString, moves the cursor to the end and
 * reattaches. It then emits the value read before formatting into a shared flow from an IO scope.
 * The init block collects that flow and calls afterTextChangedDeferred only after input pauses for
 * delayValue ms.
 */
package com.renvotix.common.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(FlowPreview::class)
abstract class NumberTextWatcherForThousandDeferred(
    private val editText: EditText,
    private val delayValue: Long
) : TextWatcher {

    /**
     * With replay 0, values emitted before the collector in init subscribes are not kept.
     */
    private val typingFlow = MutableSharedFlow<String>(replay = 0)
    private val ioCoroutineScope = CoroutineScope(Dispatchers.IO)


    override fun afterTextChanged(s: Editable?) {
        try {
            // Detaching first stops the setText below from re-entering afterTextChanged
            // recursively.
            editText.removeTextChangedListener(this)
            val value = editText.text.toString()
            if (value != "") {
                if (value != "") {
                    // Spaces are stripped before toLong, so "1 234" parses as 1234. Non-numeric
                    // text throws there, and the catch block reattaches the watcher.
                    editText.setText(getLongFormattedString(editText.text.toString()))
                    ioCoroutineScope.launch {
                        typingFlow.emit(value)
                    }
                }

                editText.setSelection(editText.text.toString().length)
            } else {
                ioCoroutineScope.launch {
                    // An empty field is still emitted, so the subclass is told when the input is
                    // cleared.
                    typingFlow.emit("")
                }
            }

            editText.addTextChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
            editText.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    init {
        // Delivers the typed value on the main thread once typing has paused for delayValue ms
        ioCoroutineScope.launch {
            // Only the last value of a burst reaches the callback. Values typed less than
            // delayValue ms apart are dropped.
            typingFlow.debounce(delayValue).collect {
                withContext(Dispatchers.Main) {
                    afterTextChangedDeferred(it)
                }
            }
        }
    }

    abstract fun afterTextChangedDeferred(s: String)

    private fun getLongFormattedString(value: String): String =
        NumberTextWatcherForThousand.getDecimalFormattedString(value.replace(" ".toRegex(), "").toLong())

}
