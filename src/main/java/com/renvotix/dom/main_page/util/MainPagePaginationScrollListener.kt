/*
 * On every scroll event, reads the LinearLayoutManager's positions and reports to subclass hooks.
 * It shows or hides a view by scroll direction, asks for the next page near the end, and passes on
 * the last visible position.
 */
package com.renvotix.dom.main_page.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class MainPagePaginationScrollListener(private var layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItemPosition = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = layoutManager.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Scrolling down past the first item hides the view, and scrolling up shows it unless the
        // list is back at the top. A dy of 0 changes nothing.
        if (dy > 0 && firstVisibleItemPosition > 0) {
            hideView()
        } else if (dy < 0) {
            if (firstVisibleItemPosition == 0) {
                hideView()
            } else {
                showView()
            }
        }

        if (!isLoading() && !isLastPage()) {
            // Loads when the visible window reaches the end. For example, 5 visible items from
            // position 15 out of 20 give 20 >= 20. The second check excludes -1, which means
            // nothing is visible.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMoreItems()
            }
        }

        onNewLastVisibleItemAfterScroll(layoutManager.findLastVisibleItemPosition())
    }

    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun hideView()

    abstract fun showView()

    abstract fun onNewLastVisibleItemAfterScroll(lastVisibleItemPosition: Int)
}
