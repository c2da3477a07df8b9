/*
 * Works out, from one instant captured at construction, whether a place is open now and which
 * upcoming days have visit slots. The weekday, Saturday and Sunday hours are "from - to" strings,
 * and the optional schedule holds per-day slot times, Monday first. During init,
 * checkIfTodayWorkingDay stores today's opening and closing times and whether today still counts.
 * Only then, and only when the schedule has slots, does createListTime read that flag to fill
 * listVisit and listTimeString. The public checks reuse the same captured hour and minute.
 */
package com.renvotix.common.util.newbuild

import com.renvotix.common.connectWithUser.dto.DeveloperAddress
import com.renvotix.core.LocaleProvider

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.FRIDAY
import java.util.Calendar.MONDAY
import java.util.Calendar.SATURDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.THURSDAY
import java.util.Calendar.TUESDAY
import java.util.Calendar.WEDNESDAY
import java.util.Date

/**
 * Params
 *
 * working hours example 9:00 - 18:00
 */
class DateUtils(
    private val workingHoursWorkingDays: String,
    private val workingHoursSaturday: String,
    private val workingHoursSunday: String,
    private val workingHoursListByDay: List<List<String>>?,
) {

    /**
     * Each string becomes "from - to", or stays empty when its from-time is null or empty, which
     * checkIfTodayWorkingDay treats as closed that day.
     */
    constructor(developerAddress: DeveloperAddress?) : this(
        workingHoursWorkingDays = if (developerAddress?.timeFrom.isNullOrEmpty()) "" else "${developerAddress?.timeFrom} - ${developerAddress?.timeTo}",
        workingHoursSaturday = if (developerAddress?.saturdayTimeFrom.isNullOrEmpty()) "" else "${developerAddress?.saturdayTimeFrom} - ${developerAddress?.saturdayTimeTo}",
        workingHoursSunday = if (developerAddress?.sundayTimeFrom.isNullOrEmpty()) "" else "${developerAddress?.sundayTimeFrom} - ${developerAddress?.sundayTimeTo}",
        workingHoursListByDay = developerAddress?.schedule,
    )

    /**
     * The clock is read only here, so every later comparison uses the construction-time instant.
     */
    private val calendarToday = Calendar.getInstance().apply { time = Date() }
    private var currentTime = calendarToday.time
        .let { SimpleDateFormat("HH:mm").format(it) } //9:03
    /**
     * "HH" is zero-padded, so "09" parses to 9.
     */
    private val currentHour = currentTime.substringBefore(":").toInt() // 9
    private val currentMinute = currentTime.substringAfter(":").toInt() // 03

    /**
     * The two lists are parallel: the same index is the same day, one as a Date and one as its
     * label.
     */
    val listVisit = mutableListOf<Date>()
    val listTimeString = mutableListOf<String>()

    /**
     * Overwritten in init; the true default only holds before checkIfTodayWorkingDay runs.
     */
    private var isTodayWorkingDay = true

    private var workingTimeToToday = ""
    private var workingTimeFromToday = ""

    /**
     * The order matters: createListTime starts from today or tomorrow depending on
     * isTodayWorkingDay.
     */
    init {
        checkIfTodayWorkingDay()
        // If no day among the first seven entries has slots, both lists stay empty.
        if (!workingHoursListByDay.isNullOrEmpty() && workingHoursListByDay.take(7).any { it.isNotEmpty() }) {
            createListTime()
        }
    }

    private fun createListTime() {
        val calendarCopy = Calendar.getInstance().apply { time = calendarToday.time }
        // If today has no hours or they are already over, the list starts tomorrow.
        if (!isTodayWorkingDay) calendarCopy.add(Calendar.DATE, 1)
        // Only days with slots add a label, so with only Monday filled the loop walks about seven
        // weeks to collect seven Mondays.
        while (listTimeString.size < 7) {
            val dayDateString = getScheduleByDay(calendarCopy.get(Calendar.DAY_OF_WEEK))
            if (!dayDateString.isNullOrEmpty()) {
                val dayDate = calendarCopy.get(Calendar.DATE)
                val slashDate = SimpleDateFormat("MMM", LocaleProvider.getUserLocale()).format(calendarCopy.time)
                // The label reads like "Mon, 5 Jun": the capitalised weekday abbreviation, the day
                // of the month and the month abbreviation, all in the user locale.
                listTimeString.add(
                    "${
                        SimpleDateFormat("EEE", LocaleProvider.getUserLocale()).format(calendarCopy.time)
                            .replaceFirstChar { it.uppercaseChar() }
                    }, $dayDate $slashDate"
                )
                // Only the date advances, so each stored Date keeps the construction time of day.
                listVisit.add(calendarCopy.time)
            }
            calendarCopy.add(Calendar.DATE, 1)
        }
    }

    /**
     * Picks today's working hours and decides whether today still counts as a working day
     */
    private fun checkIfTodayWorkingDay() {
        val dayOfWeek = todayDayNumberOfWeek
        val workingToday = when (dayOfWeek) {
            SATURDAY -> workingHoursSaturday
            SUNDAY -> workingHoursSunday
            else -> workingHoursWorkingDays
        }.also {
            // "9:00 - 18:00" splits at the first dash into "9:00" and "18:00"; an empty string
            // leaves both times empty.
            if (it.isNotEmpty()) {
                workingTimeFromToday = it.substringBefore("-").trim()
                workingTimeToToday = it.substringAfter("-").trim()
            }
        }
        isTodayWorkingDay = if (workingToday.isNotEmpty()) {
            isTodayWorkingDay(workingTimeFromToday, workingTimeToToday)
        } else {
            false
        }
    }

    /**
     * True if working hours are going on now or haven't started yet today
     */
    private fun isTodayWorkingDay(workingFrom: String, workingTimeTo: String): Boolean {
        // With 9:00 - 18:00, 7:30 counts because 7 < 9; 18:10 does not.
        return isWorkingHours(workingFrom, workingTimeTo) || currentHour < getHour(workingFrom)
    }

    /**
     * 0 == 18  and 3 < 30  false
     * 0 == 9  and 3 > 0  false
     *
     * 14 > 9  and   14 < 18   true
     */
    fun isWorkingHours(workingFrom: String, workingTimeTo: String): Boolean {
        // Checked against 9:00 - 18:00: 14:00 passes the third clause, while 9:00 itself and 18:00
        // fail because the minute tests are strict.
        return (currentHour == getHour(workingTimeTo) && currentMinute < getMinute(workingTimeTo))
                || (currentHour == getHour(workingFrom) && currentMinute > getMinute(workingFrom))
                || (currentHour < getHour(workingTimeTo) && currentHour > getHour(workingFrom))
    }

    /**
     * Keeps only the times that are not earlier than the current time
     */
    fun findTodayNearWorkingTime(todayWorkingHoursList: List<String>): List<String> {
        // A slot is kept when its hour is later, or it is the same hour with a minute not earlier;
        // at 10:30, "10:30" and "11:00" stay and "10:15" goes.
        return mutableListOf<String>().apply {
            todayWorkingHoursList.forEach {
                if (!(currentHour >= getHour(it) && (currentHour != getHour(it) || currentMinute > getMinute(
                        it
                    )))
                ) {
                    add(it)
                }
            }
        }
    }

    /**
     * Calendar numbers Sunday as 1 through Saturday as 7.
     */
    val todayDayNumberOfWeek: Int
        get() = calendarToday.get(Calendar.DAY_OF_WEEK)

    /**
     * dayPosition indexes listVisit; with no visit days it gives today.
     */
    fun getDayNumberByPosition(dayPosition: Int) =
        Calendar.getInstance().apply { time = listVisit.getOrNull(dayPosition) ?: calendarToday.time }
            .get(Calendar.DAY_OF_WEEK)

    /**
     * The schedule is read Monday first, index 0, and needs seven entries; it is null when absent
     * or empty, and for a day without slots.
     */
    fun getScheduleByDay(dayOfWeek: Int): List<String>? {
        // Null for a missing or empty schedule, so callers get null both for no schedule and for a
        // day without slots.
        if (workingHoursListByDay.isNullOrEmpty()) return null
        return when (dayOfWeek) {
            MONDAY -> workingHoursListByDay[0]
            TUESDAY -> workingHoursListByDay[1]
            WEDNESDAY -> workingHoursListByDay[2]
            THURSDAY -> workingHoursListByDay[3]
            FRIDAY -> workingHoursListByDay[4]
            SATURDAY -> workingHoursListByDay[5]
            SUNDAY -> workingHoursListByDay[6]
            else -> emptyList()
        }.takeIf { it.isNotEmpty() }
    }

    /**
     * The abbreviations are fixed Cyrillic strings; only Sunday changes with the language id, and
     * the result is null without a schedule.
     */
    fun getNameByDay(dayOfWeek: Int): String? {
        if (workingHoursListByDay.isNullOrEmpty()) return null
        return when (dayOfWeek) {
            MONDAY -> "Пн"
            TUESDAY -> "Вт"
            WEDNESDAY -> "Ср"
            THURSDAY -> "Чт"
            FRIDAY -> "Пт"
            SATURDAY -> "Сб"
            SUNDAY -> if (LocaleProvider.getLangId() == 2) "Вс" else "Нд"
            else -> ""
        }
    }

    /**
     * Falls back to 9 when the hour can't be parsed
     */
    private fun getHour(thisHour: String) = thisHour.substringBefore(":").toIntOrNull() ?: 9

    /**
     * Minute text that is not a number falls back to 0.
     */
    private fun getMinute(thisMinute: String) = thisMinute.substringAfter(":").toIntOrNull() ?: 0

    /**
     * Open only when today still counts, both times were set, and the captured time lies inside
     * them.
     */
    fun isWorkingNow() = isTodayWorkingDay && workingTimeFromToday != ""
            && workingTimeToToday != ""
            && isWorkingHours(workingTimeFromToday, workingTimeToToday)
}
