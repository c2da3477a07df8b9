package com.renvotix.riachat.util;

import android.content.Context;

import com.renvotix.riachat.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of chat messages come as dd.MM.yyyy; today and yesterday are matched against that form.
 */
public class ChatDateFormatter {

    private static final String DATE_PATTERN = "dd.MM.yyyy";

    private static Locale locale(String langCode) {
        return new Locale(langCode == null || langCode.isEmpty() ? "uk" : langCode);
    }

    public static String todayString(Context context, String langCode) {
        return new SimpleDateFormat(DATE_PATTERN, locale(langCode)).format(new Date());
    }

    public static String yesterdayString(Context context, String langCode) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return new SimpleDateFormat(DATE_PATTERN, locale(langCode)).format(calendar.getTime());
    }

    /**
     * Support messages carry a full timestamp (yyyy-MM-dd HH:mm:ss); they are shown as today,
     * yesterday or their day. Text that does not parse is returned as it is.
     */
    public static String convertDateForHelpChannel(String date, String langCode, Context context) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            String day = new SimpleDateFormat(DATE_PATTERN, locale(langCode)).format(parsed);
            if (day.equals(todayString(context, langCode))) {
                return context.getString(R.string.chat_today);
            } else if (day.equals(yesterdayString(context, langCode))) {
                return context.getString(R.string.chat_yesterday);
            }
            return day;
        } catch (ParseException e) {
            return date;
        }
    }
}
