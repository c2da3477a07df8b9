/*
 * Builds the click action for the notepad's map item. It gets the search-results intent, fills it
 * with map, favourites and search-string extras, and starts it if an activity can handle it. It
 * then sends a numbered event and an analytics event.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import android.content.Intent

import com.renvotix.common.events.Event527
import com.renvotix.common.events.EventSender
import com.renvotix.common.util.MapboxHelper
import com.renvotix.common.util.extension.getSearchResultSecondaryRealtyIntent
import com.renvotix.notepad_v2.R

fun interface MapItemClickAction : Function0<Unit> {
    override operator fun invoke()
}

internal fun MapItemClickAction(fragment: NotepadFragment, searchString: String): MapItemClickAction {
    return MapItemClickAction {
        val packageManager = fragment.requireContext().packageManager
        val intent = getSearchResultSecondaryRealtyIntent(packageManager)
        // The map screen is opened only if it can be resolved; the events are sent either way
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            intent.apply {
                putExtra("target", "map")
                putExtra(
                    "favourites_options",
                    MapboxHelper.FavouritesOptions.ALL_FAVOURITES_ONLY
                )
                putExtra(
                    "operation_type_name",
                    fragment.getString(R.string.favorite_proposals)
                )
                // searchString is captured when the action is built and forwarded unchanged, even
                // when empty.
                putExtra("search_str", searchString)
                putExtra("from", MapboxHelper.MapFromPage.FAVORITE)
                // Assigning flags replaces any flags the intent already had, and CLEAR_TOP closes
                // activities above an existing instance of the target.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            fragment.startActivity(intent)
        }
        EventSender.send(
            Event527.Builder()
                .setFormType(331)
                .setActionBlock(144)
                .build()
        )
        EventSender.sendAnalytic(
            "notepad_map_click"
        )
    }
}
