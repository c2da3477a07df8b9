/*
 * Watches a RecyclerView driven by a LinearLayoutManager and turns each scroll event into calls on
 * abstract hooks that a subclass supplies. Each onScrolled pass first works out the scroll
 * direction from the last visible index. It then collapses or expands the subscribe button, hides
 * or shows a view, asks for the next page when the end of the list is in view, and finally reports
 * a position for a counter. The position fields are kept between events only so that direction can
 * be compared with the previous pass.
 */
package com.renvotix.dom.search_result_secondary_realty_v2.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun loadMoreItems()
    abstract fun setCounter(lastVisibleItemPosition: Int)
    abstract fun isSubscribeUiExpanded(): Boolean
    abstract fun animateSubscribeItemPosition(): Int
    abstract fun animateSubscribeButton(isExpanded: Boolean)

    // Hide and show view on scroll
    abstract fun hideView()
    abstract fun showView()

    private var totalItemCount = 0
    private var visibleItemCount = 0
    private var firstVisibleItemPosition = 0

    private var lastVisibleItemPosition = 0
    private var previousLastVisibleItemPosition = -1
    private var isScrollUp = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = layoutManager.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Decide scroll down or scroll up
        isScrollUp = previousLastVisibleItemPosition > lastVisibleItemPosition
        if (previousLastVisibleItemPosition != lastVisibleItemPosition) {
            previousLastVisibleItemPosition = lastVisibleItemPosition
        }

        // Check if UI is expanded and should be collapsed
        if (isSubscribeUiExpanded() && lastVisibleItemPosition > animateSubscribeItemPosition()) {
            animateSubscribeButton(false)
        }

        // Check feature for Search Subscription
        // Check if UI isn't expanded and the position of item is on top
        else if (!isSubscribeUiExpanded() && isScrollUp && lastVisibleItemPosition <= animateSubscribeItemPosition()) {
            animateSubscribeButton(true)
        }


        if (dy > 0 && firstVisibleItemPosition > 0) {
            // Hide view
            hideView()
        } else {
            // Show view
            showView()
        }

        if (!isLoading() && !isLastPage()) {
            // For example, 5 visible children from index 15 of 20 items gives 20 >= 20, so the
            // next page is requested unless a load is running or the last page is reached.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
            ) {
                loadMoreItems()
            }
        }

        // Set counter
        if (lastVisibleItemPosition <= 0) lastVisibleItemPosition = 1
        setCounter(lastVisibleItemPosition)
    }
}
