/*
 * Converts the nullable filter lists from GetCommonPlansFilterQuery into UI filter blocks, each
 * holding its options and a preselected position. Null lists become empty option lists, and
 * missing keys or values become empty strings. Where a saved selection is passed in, selectPos is
 * its index, falling back to 0 when nothing matches.
 */
package com.renvotix.dom.newbuild_realty_v2.utils

import com.renvotix.core.domApi.queries.GetCommonPlansFilterQuery
import com.renvotix.dom.composesystem.element.select.SelectModel
import com.renvotix.dom.newbuild_realty_v2.model.planning.CurrencyFilterBlock
import com.renvotix.dom.newbuild_realty_v2.model.planning.FilterItem
import com.renvotix.dom.newbuild_realty_v2.model.planning.ReleaseFilterBlock
import com.renvotix.dom.newbuild_realty_v2.model.planning.RoomFilterBlock
import com.renvotix.dom.newbuild_realty_v2.model.planning.SectionFilterBlock

/**
 * Section options keep key and value as they are, and the saved selection is matched against the
 * key.
 */
fun List<GetCommonPlansFilterQuery.SectionFilter>?.toUiSectionFilterBlock(sectionSelectValue: String?): SectionFilterBlock {
    val options = this?.map {
        FilterItem(key = it.key() ?: "", value = it.value() ?: "")
    } ?: emptyList()

    // indexOfFirst gives -1 when sectionSelectValue is null or absent, and the coerce turns that
    // into 0; with an empty list selectPos is still 0 although no item exists.
    val selectedIndex = options.indexOfFirst {
        it.key == sectionSelectValue
    }.coerceAtLeast(0)

    return SectionFilterBlock(
        sectionFilterItems = options,
        selectPos = selectedIndex
    )
}

/**
 * The server value becomes the title and the key becomes the select value, and the saved selection
 * is matched against the title rather than the key.
 */
fun List<GetCommonPlansFilterQuery.ReleaseFilter>?.toUiReleaseFilterBlock(releaseSelectValue: String?): ReleaseFilterBlock {
    val options = this?.map {
        SelectModel(
            title = it.value() ?: "",
            value = it.key() ?: ""
        )
    } ?: emptyList()

    val selectedIndex = options.indexOfFirst {
        it.title == releaseSelectValue
    }.coerceAtLeast(0)

    return ReleaseFilterBlock(
        releaseFilterItems = options,
        selectPos = selectedIndex
    )
}

fun List<GetCommonPlansFilterQuery.RoomFilter>?.toUiRoomFilterBlock(roomSelectValue: String?): RoomFilterBlock {
    val options = this?.map {
        SelectModel(
            title = it.value() ?: "",
            value = it.key() ?: ""
        )
    } ?: emptyList()

    // Example: if roomSelectValue equals the second option's title, selectPos is 1; any unmatched
    // value gives 0.
    val selectedIndex = options.indexOfFirst {
        it.title == roomSelectValue
    }.coerceAtLeast(0)

    return RoomFilterBlock(
        roomFilterItems = options,
        selectPos = selectedIndex
    )
}

fun List<GetCommonPlansFilterQuery.CurrencyFilter>?.toUiCurrencyFilterBlock(): CurrencyFilterBlock {
    val options = this?.map {
        SelectModel(
            title = it.value() ?: "",
            value = it.key() ?: ""
        )
    } ?: emptyList()

    // Currency takes no saved selection, so the first option is always preselected.
    return CurrencyFilterBlock(
        currencyFilterItems = options,
        selectPos = 0
    )
}
