/*
 * Base RecyclerView scroll listener that, on each scroll, hides or shows a view by direction,
 * requests the next page near the list end, and reports the last visible position; subclasses
 * supply these actions and the loading and last-page state.
 */
package com.renvotix.dom.search_result_newbuild.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItemPosition = 0
    private var lastVisibleItemPosition = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = layoutManager.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Hides only when scrolling down past the first item; scrolling up or resting at position
        // 0 shows it.
        if (dy > 0 && firstVisibleItemPosition > 0) {
            hideView()
        } else {
            showView()
        }

        if (!isLoading() && !isLastPage()) {
            // Example: 5 children from position 15 of 20 items gives 20 >= 20, so loadMoreItems
            // runs; the >= 0 check skips the -1 returned when nothing is visible.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMoreItems()
            }
        }

        // Clamps -1 or 0 up to 1, so the counter never shows less than 1.
        if (lastVisibleItemPosition <= 0) {
            lastVisibleItemPosition = 1
        }

        setCounter(lastVisibleItemPosition)
    }

    abstract fun loadMoreItems()

    abstract fun hideView()

    abstract fun showView()

    abstract fun setCounter(lastVisibleItemPosition: Int)

    abstract fun isLoading(): Boolean

    abstract fun isLastPage(): Boolean

}
