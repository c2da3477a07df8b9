/*
 * Builds the suspend block that passes each PagingData to the notepad adapter. Before that, it
 * adds or removes the header adapter at the front of the concat adapter, depending on offline
 * mode.
 */
package com.renvotix.dom.notepad_v2.presentation.view

import androidx.paging.PagingData
import com.renvotix.common.dto.RealtyBaseModel

typealias PagingDataSubmitter = suspend (PagingData<RealtyBaseModel>) -> Unit

internal fun PagingDataSubmitter(fragment: NotepadFragment): PagingDataSubmitter =
    {
        // The header is shown only when working online
        fragment.headerAdapter?.run {
            if (!fragment.offlineWork) {
                // addAdapter returns false when the header is already present, so positionOffset
                // grows only when the header is actually inserted.
                if (fragment.concatAdapter.addAdapter(0, this))
                    fragment.positionOffset++
                MapLocationDataObserver(fragment).run {
                    fragment.notepadAdapter.registerAdapterDataObserver(this)
                    fragment.adapterDataObserver = this
                }
            } else if (fragment.concatAdapter.removeAdapter(this)) {
                fragment.positionOffset--
            }
        }
        fragment.notepadAdapter.submitData(it)
    }
