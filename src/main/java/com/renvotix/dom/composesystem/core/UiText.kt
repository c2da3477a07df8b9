/*
 * UiText holds UI text as a literal string, a string resource with format arguments, or text
 * produced by a lambda that receives a Context, and resolves it to a String or an AnnotatedString.
 * Each resolver comes in two forms: one takes an explicit Context for callers outside composition,
 * and a @Composable one reads resources and LocalContext from the composition.
 */
package com.renvotix.dom.composesystem.core

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

@Immutable
sealed interface UiText {
    data class DynamicString(
        val value: String,
    ) : UiText

    /**
     * This is a plain class, not a data class, so equality is by identity: two instances with the
     * same resId and args are never equal.
     */
    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any,
    ) : UiText

    /**
     * Data class equality compares the lambda reference, so a freshly created lambda makes an
     * otherwise identical instance unequal.
     */
    data class BuildString(val builder: StringBuilder.(Context) -> Unit) : UiText

    data class AnnotatedString(
        val builder: (androidx.compose.ui.text.AnnotatedString.Builder, Context) -> Unit
    ) : UiText


    fun asAnnotatedString(context: Context): androidx.compose.ui.text.AnnotatedString = when (this) {
        is DynamicString -> androidx.compose.ui.text.buildAnnotatedString { append(value) }
        is StringResource -> androidx.compose.ui.text.buildAnnotatedString {
            // The spread operator passes the vararg array as individual format arguments.
            append(context.getString(resId, *args))
        }
        is BuildString -> androidx.compose.ui.text.buildAnnotatedString {
            append(buildString { builder(this, context) })
        }
        is AnnotatedString -> androidx.compose.ui.text.buildAnnotatedString {
            builder(this, context)
        }
    }

    @Composable
    fun asAnnotatedString(): androidx.compose.ui.text.AnnotatedString = when (this) {
        is DynamicString -> androidx.compose.ui.text.buildAnnotatedString { append(value) }
        is StringResource -> androidx.compose.ui.text.buildAnnotatedString {
            append(stringResource(resId, *args))
        }
        is BuildString -> {
            // The context is read here because the buildAnnotatedString lambda is not composable
            // and cannot read LocalContext.current.
            val context = LocalContext.current
            androidx.compose.ui.text.buildAnnotatedString {
                append(buildString { builder(this, context) })
            }
        }
        is AnnotatedString -> {
            val context = LocalContext.current
            androidx.compose.ui.text.buildAnnotatedString {
                builder(this, context)
            }
        }
    }

    /**
     * The AnnotatedString case runs its builder and then calls toString, so spans and styles are
     * dropped and only the plain characters remain.
     */
    fun asString(context: Context): String =
        when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
            is BuildString -> buildString { builder(this, context) }
            is AnnotatedString -> this.asAnnotatedString(context).toString()
        }

    @Composable
    fun asString(): String =
        when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args)
            is BuildString -> {
                val context = LocalContext.current
                buildString { builder(this, context) }
            }
            is AnnotatedString -> this.asAnnotatedString().toString()
        }
}
