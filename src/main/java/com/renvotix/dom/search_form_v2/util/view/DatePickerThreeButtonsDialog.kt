/*
 * A DatePickerDialog whose three buttons get resource labels uppercased with Locale.ROOT. Every
 * button uses the dialog itself as its click listener, so the inherited DatePickerDialog click
 * handling decides what each button does, including when the date callback fires.
 */
package com.renvotix.dom.search_form_v2.util.view

import android.app.DatePickerDialog
import android.content.Context

import com.renvotix.dom.search_form_v2.R

import java.util.Locale

class DatePickerThreeButtonsDialog(context: Context, themeResId: Int, callBack: DatePickerDialog.OnDateSetListener, year: Int, monthOfYear: Int, dayOfMonth: Int) :
    DatePickerDialog(context, themeResId, callBack, year, monthOfYear, dayOfMonth) {

    init {
        // Locale.ROOT keeps the uppercasing independent of the device's locale rules, such as
        // Turkish dotted and dotless i.
        setButton(
            BUTTON_POSITIVE,
            context.getString(R.string.choose).uppercase(Locale.ROOT),
            this
        )
        setButton(
            BUTTON_NEUTRAL,
            context.getString(R.string.cancel_v2).uppercase(Locale.ROOT),
            this
        )
        setButton(
            BUTTON_NEGATIVE,
            context.getString(R.string.clean_date).uppercase(Locale.ROOT),
            this
        )
    }
}
