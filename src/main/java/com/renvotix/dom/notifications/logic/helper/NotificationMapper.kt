/*
 * Turns notification data into display values. A network Notification becomes an
 * EntityNotification, with its text chosen by the current language id and its icon by type id. The
 * object also builds the date label and the tab title strings. Every function is stateless and
 * reads only its arguments, LocaleProvider and Android resources.
 */
package com.renvotix.dom.notifications.logic.helper

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.notifications.R
import com.renvotix.dom.notifications.data.entity.Notification
import com.renvotix.dom.notifications.logic.entity.EntityNotification
import com.renvotix.dom.notifications.logic.entity.EntityNotificationTab
import java.util.Calendar
import java.util.GregorianCalendar

@StabilityInferred(parameters = 0)
object NotificationMapper {

    /**
     * Returns a drawable resource for type ids 2 and 3, and 0 for any other id.
     */
    @DrawableRes
    private fun getNotificationIcon(typeId: Int): Int {
        return when (typeId) {
            2 -> R.drawable.ic_notifications_warning
            3 -> R.drawable.ic_notifications_error
            else -> 0
        }
    }

    fun mapNetworkToLogicEntity(networkEntity: Notification): EntityNotification {
        val locale = LocaleProvider.getLangId()
        // The Uk text is used only when the language id is 4 and that field is non-empty;
        // otherwise the Ru field is used, so an empty Uk title falls back to Ru.
        val useUkTitle = locale == 4 && !networkEntity.titleUk.isNullOrEmpty()
        val useUkDescription = locale == 4 && !networkEntity.descriptionUk.isNullOrEmpty()
        return EntityNotification(
            id = networkEntity.id ?: "",
            isRead = networkEntity.isRead,
            title = if (useUkTitle) networkEntity.titleUk ?: "" else networkEntity.titleRu ?: "",
            description = if (useUkDescription) networkEntity.descriptionUk else networkEntity.descriptionRu,
            date = networkEntity.createdAt,
            iconRes = getNotificationIcon(networkEntity.typeId),
            descriptionLinks = networkEntity.descriptionLinks
        )
    }

    fun prepareNotificationDate(seconds: Long, context: Context): String {
        val time = seconds * 1000
        val date = GregorianCalendar()
        date.timeInMillis = time
        val isToday = DateUtils.isToday(time)
        // Shifting the time forward by one day and asking isToday detects yesterday: 23:00
        // yesterday plus 24 hours lands on today.
        val isYesterday = DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)
        val fullDate = String.format(
            "%02d.%02d",
            date.get(Calendar.DAY_OF_MONTH),
            date.get(Calendar.MONTH) + 1
        ) + "." + date.get(Calendar.YEAR)
        val notificationTime = String.format(
            "%02d:%02d",
            date.get(Calendar.HOUR_OF_DAY),
            date.get(Calendar.MINUTE)
        )
        val formattedDate = when {
            isToday -> context.getString(R.string.today)
            isYesterday -> context.getString(R.string.yesteday)
            else -> fullDate
        }
        return formattedDate + " " + notificationTime
    }

    fun prepareNotificationTabTitle(resources: Resources, tab: EntityNotificationTab): String {
        // A null count is treated as 0. Archive tabs and zero counts show only the name; other
        // tabs show the count, e.g. "Name (5)".
        return if (tab.archive != 1 && (tab.count ?: 0) != 0) {
            "${resources.getString(tab.name)} (${tab.count})"
        } else {
            resources.getString(tab.name)
        }
    }

}
