/*
 * Context helpers: one opens the no-internet screen through an implicit intent action, skipping
 * the launch when the context is null or no activity resolves it; the other shows a short toast.
 */
@file:JvmName("ContextExtensionsKt")

package com.renvotix.common.util

import android.content.Context
import android.content.Intent
import android.widget.Toast

fun Context?.startNoInternetActivity() {
    if (this != null) {
        val intent = Intent("SHOW_NO_INTERNET_ACTIVITY")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}

fun Context.showToast(message: String) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
