/*
 * Builds pickers for form elements, each seeded from the element's current text value. One is a
 * date picker that reports the chosen day as text. The other is a list dialog built from the
 * element's options.
 */
package com.renvotix.riachat.ui.template_msg

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.renvotix.common.util.extension.formatDate
import com.renvotix.common.util.extension.parseStringToDate
import com.renvotix.riachat.R
import com.renvotix.riachat.response.chattempmsg.Element
import java.util.ArrayList
import java.util.Date

fun getDatePicker(element: Element, pickDate: (String) -> Unit): MaterialDatePicker<Long> {
    val validators = ArrayList<CalendarConstraints.DateValidator>(2)
    with(element) {
        // A min date that is missing or cannot be parsed adds no validator, so no lower limit is
        // set.
        val date = attr?.minDate?.let {
            it.parseStringToDate("yyyy-MM-dd")
        }
        if (date is Date) {
            validators.add(DateValidatorPointForward.from(date.time))
        }
        // An empty or unparsable value opens the picker on the current date.
        val dateChoose = text.value.parseStringToDate("yyyy-MM-dd") ?: kotlin.run {
            Date()
        }
        val constraint = CalendarConstraints.Builder().apply {
            setValidator(CompositeDateValidator.allOf(validators))
        }.build()
        val mDatePicker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.CalendarTemplateFormStyle)
            .setTitleText("")
            .setSelection(dateChoose.time)
            .setCalendarConstraints(constraint)
            .build()
        // The confirmed selection, in milliseconds, is formatted back to yyyy-MM-dd before it is
        // passed to pickDate.
        return mDatePicker.also {
            it.addOnPositiveButtonClickListener {
                pickDate(Date(it).formatDate("yyyy-MM-dd"))
            }
        }
    }
}

/**
 * Each option's position becomes its id. Options equal to the current value are marked selected;
 * for options A and B with value B, the rows are 0/A unchecked and 1/B checked.
 */
fun getTimePicker(element: Element, adapterCallback: SelectDialogCallback<SelectModel>?): SelectDialogFragment {
    val models = element.options.mapIndexed { index, s ->
        SelectModel(index.toString(), s, s == element.text.value)
    }
    return SelectDialogFragment(models, adapterCallback)
}
