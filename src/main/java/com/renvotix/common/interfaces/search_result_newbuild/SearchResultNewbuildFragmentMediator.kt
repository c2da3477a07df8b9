/*
 * Exposes the new-build results RecyclerView, and callers must handle a null return.
 */
package com.renvotix.common.interfaces.search_result_newbuild

import androidx.recyclerview.widget.RecyclerView

interface SearchResultNewbuildFragmentMediator {
    fun getRecyclerView(): RecyclerView?
}
