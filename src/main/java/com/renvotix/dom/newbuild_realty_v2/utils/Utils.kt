/*
 * Builds remote and on-device photo locations, turns a registration date string into localized
 * text about how long the developer has been working, and rescales a rating's fractional part.
 * getYearsWork parses the date and then picks a text in years, months or days. It calls the
 * private Calendar helpers only when less than one whole year has passed.
 */
package com.renvotix.dom.newbuild_realty_v2.utils

import android.content.Context
import android.content.res.Resources
import com.renvotix.common.AppContextProvider
import com.renvotix.dom.newbuild_realty_v2.R
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class Utils {

    /**
     * Both photo builders use the same __<id>-1080x0.jpg file name, so a remote photo and its
     * local copy differ only in location.
     */
    fun makePhotoUrl(photoId : String): String {
        return "https://cdn.photo-storage.example/photosnewr/newbuild_photo/__${photoId}-1080x0.jpg"
    }

    fun makeLocalPhotoUrl(photoId : String, newbuildId : Int): String {
        // The File is only used for its path, so nothing is created or checked on disk; each
        // newbuild gets its own folder under filesDir.
        val rootDirPath = File(AppContextProvider.getAppContext().filesDir, "com.renvotix.dom/photos/DOM.RIA.$newbuildId")
        return "${rootDirPath.path}/__${photoId}-1080x0.jpg"
    }

    fun getYearsWork(registerData : String, context: Context) : String {
        return getYearsWork(registerData, context.resources)
    }

    fun getYearsWork(registerData : String, resources: Resources) : String {
        val dateRegisterData = registerData.convertStringToDateWithPattern("yyyy-MM-dd")
        val currentDate = Date()
        val diffMillis = currentDate.time - dateRegisterData.time
        // Years are whole 365-day blocks, truncated, so 830 days gives 2 and 364 gives 0. A
        // registration date in the future makes the difference negative, which also falls to the
        // else branch.
        val yearsSinceCreate: Long = TimeUnit.MILLISECONDS.toDays(diffMillis) / 365
        return when {
            yearsSinceCreate >= 5 -> {
                resources.getString(R.string.work_with_ria_more_than_5_years)
            }
            yearsSinceCreate > 0 -> {
                resources.getQuantityString(
                    R.plurals.developer_work_with_ria_year,
                    yearsSinceCreate.toInt(),
                    yearsSinceCreate
                )
            }
            else -> {
                val currentCalendar = Calendar.getInstance()
                val dateRegisterCalendar = Calendar.getInstance()
                dateRegisterCalendar.time = dateRegisterData
                // When the month count is 0, the day count is shown instead.
                val monthsSinceCreate = currentCalendar.monthsBetweenDates(dateRegisterCalendar)
                if (monthsSinceCreate > 0) {
                    resources.getQuantityString(
                        R.plurals.developer_work_with_ria_month,
                        monthsSinceCreate,
                        monthsSinceCreate
                    )
                } else {
                    val days = currentCalendar.daysBetweenDates(dateRegisterCalendar)
                    resources.getQuantityString(R.plurals.developer_work_with_ria_days, days, days)
                }
            }
        }
    }

    private fun String?.convertStringToDateWithPattern(pattern: String): Date {
        // Null, empty and unparseable input all return the current time, so getYearsWork reports
        // zero days instead of failing.
        if (this.isNullOrEmpty()) {
            return Date()
        }
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            formatter.parse(this)
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
    }

    // Whole months between the two dates, with a day-of-month correction
    private fun Calendar.monthsBetweenDates(dateRegister: Calendar): Int {
        // Example: registration on day 10 of a 31-day month, two months before a current day 25.
        // dayDiff is -15, which is recomputed as 10+31-25=16, so adjust is 0; months is -2, giving
        // abs(-2)=2.
        var dayDiff = dateRegister.get(Calendar.DAY_OF_MONTH) - this.get(Calendar.DAY_OF_MONTH)
        val adjust: Int
        if (dayDiff < 0) {
            dayDiff =
                dateRegister.get(Calendar.DAY_OF_MONTH) + dateRegister.getActualMaximum(Calendar.DAY_OF_MONTH) - this.get(
                    Calendar.DAY_OF_MONTH
                )
            adjust = if (dayDiff > 0) 0 else -1
        } else {
            adjust = if (dayDiff > 0) 1 else 0
        }
        val months = dateRegister.get(Calendar.MONTH) - this.get(Calendar.MONTH)
        val years: Int = (dateRegister.get(Calendar.YEAR) - this.get(Calendar.YEAR)) * 12
        val monthsBetween = abs(adjust + months + years)
        // A span under one month is reported as 0 unless the day difference reaches 30.
        return if (dayDiff < 30 && monthsBetween < 1) {
            0
        } else {
            monthsBetween
        }
    }

    /**
     * Whole days elapsed between the two instants, so the 28th and the following 3rd give the
     * real count across the month boundary.
     */
    private fun Calendar.daysBetweenDates(dateEclipse: Calendar): Int {
        // toDays truncates, so a gap of 23 hours counts as 0 days.
        return TimeUnit.MILLISECONDS.toDays(abs(this.timeInMillis - dateEclipse.timeInMillis)).toInt()
    }

    /**
     * Whole numbers are returned unchanged, and otherwise only the fraction is scaled: 4.2 gives
     * about 0.06+0.35+4=4.41, and 4.5 stays 4.5.
     */
    fun convertRatingTo30Scale(rating: Float): Float {
        val wholePart = rating.toInt().toFloat()
        val fractionalPart = rating - wholePart

        return when {
            fractionalPart == 0f -> rating
            else -> fractionalPart * 30 / 100 + 0.35f + wholePart
        }
    }
}
