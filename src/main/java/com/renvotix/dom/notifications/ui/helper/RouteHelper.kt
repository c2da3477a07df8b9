/*
 * Launches other screens of the app through implicit action intents, plus one explicit intent to
 * the notification detail screen. Each implicit launch first asks the package manager to resolve
 * the action and starts nothing when no activity answers it, so a missing handler stays silent
 * instead of crashing. The add-advert, web view, advert view and my-adverts launches run inside a
 * callback handed to NetworkMonitor.isOnline, so whether and when they fire depends on that call;
 * the other launches start directly.
 */
package com.renvotix.dom.notifications.ui.helper

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.renvotix.common.NetworkMonitor
import com.renvotix.dom.notifications.logic.entity.EntityNotification
import com.renvotix.dom.notifications.ui.activity.NotificationDetailActivity

object RouteHelper {

    fun openAddAdvert(context: Context) {
        NetworkMonitor.isOnline(context) {
            val intent = Intent("ADD_EDIT_NEW_ADVERT_DOM_RIA")
            val componentName = intent.resolveActivity(context.packageManager)
            componentName?.let {
                // CLEAR_TOP brings an existing instance of the target in the task forward and
                // finishes the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        }
    }

    fun openWebView(context: Context, title: String, url: String) {
        NetworkMonitor.isOnline(context) {
            val intent = Intent("LOAD_URL_IN_WEB_ACTIVITY")
            val componentName = intent.resolveActivity(context.packageManager)
            componentName?.let {
                intent.putExtra("request_url", url)
                intent.putExtra("window_title", title)
                context.startActivity(intent)
            }
        }
    }

    fun openAdvertView(context: Context, advertId: Int) {
        NetworkMonitor.isOnline(context) {
            val intent = Intent("VIEW_ADVERT_SECONDARY_REALTY")
            val componentName = intent.resolveActivity(context.packageManager)
            componentName?.let {
                intent.putExtra("advert_id", advertId)
                // SINGLE_TOP reuses the advert screen when it is already on top, so the new
                // advert_id arrives through onNewIntent rather than in a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(intent)
            }
        }
    }

    fun openMyAdverts(context: Context, type: Int) {
        NetworkMonitor.isOnline(context) {
            val intent = Intent("OPEN_MY_ADVERTS")
            val componentName = intent.resolveActivity(context.packageManager)
            componentName?.let {
                intent.putExtra("ADVERTS_TAB", type)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        }
    }

    fun openNotepad(context: Context) {
        val intent = Intent("OPEN_FAVOURITES_ACTIVITY")
        val componentName = intent.resolveActivity(context.packageManager)
        componentName?.let {
            intent.putExtra("target", 0)
            // REORDER_TO_FRONT moves an existing favourites activity to the front without
            // finishing the activities around it.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }
    }

    fun openNotificationDetails(context: Context, item: EntityNotification) {
        val intent = Intent(context, NotificationDetailActivity::class.java)
        // The entity travels as a Gson JSON string under "notification", so the detail screen must
        // parse it back with the same field layout.
        intent.putExtra("notification", Gson().toJson(item))
        context.startActivity(intent)
    }

    fun openNotifications(context: Context) {
        val intent = Intent("OPEN_NOTIFICATIONS_LIST")
        val componentName = intent.resolveActivity(context.packageManager)
        componentName?.let {
            context.startActivity(intent)
        }
    }

}
