/*
 * Content URI of the provider in the testing package that receives event rows.
 */
@file:JvmName("EventoUseCaseKt")

package com.renvotix.common.testing

import android.net.Uri

internal val EVENTO_URI: Uri =
    Uri.parse("content://com.app.testing.datamanager.DataProvider/events")
