/*
 * Turns a registration date string into a localized phrase for how long someone has worked. The
 * result is a fixed string at five or more years, a year plural from one year, then a month
 * plural, then a day plural. Years are whole days divided by 365, and months and days come from
 * calendar arithmetic on the current time. An empty or unparseable date becomes the current time,
 * so that case always ends in the day plural with a count of 0.
 */
package com.renvotix.dom.newbuild_realty_v2.qw.util

import android.content.Context

import com.renvotix.dom.newbuild_realty_v2.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Leap days are ignored, so 729 elapsed days give 1 year and 730 give 2.
 */
fun getYearsWork(registerData: String, context: Context): String {
    val dateRegister = convertStringToDateWithPattern(registerData, "yyyy-MM-dd")

    val different: Long = Date().time - dateRegister.time

    // Integer division truncates: 364 days give 0, so the month or day branch is used, and 400
    // days give 1 year.
    val daysTillNow = TimeUnit.MILLISECONDS.toDays(different) / 365

    return if (daysTillNow >= 5) {
        context.getString(R.string.work_with_ria_more_than_5_years)
    } else if (daysTillNow > 0) {
        // The Long count is passed both as the plural quantity (narrowed to Int) and as the format
        // argument.
        context.resources.getQuantityString(R.plurals.developer_work_with_ria_year, daysTillNow.toInt(), daysTillNow)
    } else {
        val nowCalendar = Calendar.getInstance()
        val registerCalendar = Calendar.getInstance()
        registerCalendar.time = dateRegister
        // The current time is passed as the start and the registration as the end; the abs inside
        // monthsBetweenDates means a past date still gives a non-negative count.
        val differentMonth = monthsBetweenDates(nowCalendar, registerCalendar)
        if (differentMonth > 0) {
            context.resources.getQuantityString(R.plurals.developer_work_with_ria_month, differentMonth, differentMonth)
        } else {
            // Only reached when the calendar month count is 0, so the count here is the elapsed
            // whole days.
            val differentDay = daysBetweenDates(nowCalendar, registerCalendar)
            context.resources.getQuantityString(R.plurals.developer_work_with_ria_days, differentDay, differentDay)
        }
    }
}

/**
 * A null or empty input returns the current time, and so does a ParseException after its stack
 * trace is printed.
 */
private fun convertStringToDateWithPattern(date: String?, pattern: String): Date {
    if (date.isNullOrEmpty()) return Date()

    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return try {
        formatter.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        Date()
    }
}

/**
 * With a start of March 25 and an end of January 20, monthDay = 20 − 25 = −5. Adding January's 31
 * days gives 26, so the correction is 0 and the result is abs(0 + 0 − 2) = 2. With a start of
 * March 10 and the same end, monthDay = 10 and the correction is 1, giving abs(1 − 2) = 1.
 */
private fun monthsBetweenDates(startDate: Calendar, endDate: Calendar): Int {
    var monthDay = endDate[Calendar.DAY_OF_MONTH] - startDate[Calendar.DAY_OF_MONTH]
    val monthCorrection = if (monthDay < 0) {
        val dateIncorrectMonthDay = endDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        monthDay = endDate[Calendar.DAY_OF_MONTH] + dateIncorrectMonthDay - startDate[Calendar.DAY_OF_MONTH]
        if (monthDay > 0) 0 else -1
    } else {
        if (monthDay > 0) 1 else 0
    }

    val monthsBetween = abs(monthCorrection + endDate[Calendar.MONTH] - startDate[Calendar.MONTH] + (endDate[Calendar.YEAR] - startDate[Calendar.YEAR]) * 12)

    return if (monthDay >= 30 || monthsBetween >= 1) monthsBetween else 0
}

/**
 * Order does not matter because of abs, and partial days are dropped, so 47 elapsed hours count as
 * 1 day.
 */
private fun daysBetweenDates(startDate: Calendar, endDate: Calendar): Int {
    // Whole days elapsed between the two instants, so the 28th and the following 3rd give the
    // real count across the month boundary.
    return TimeUnit.MILLISECONDS.toDays(abs(endDate.timeInMillis - startDate.timeInMillis)).toInt()
}
