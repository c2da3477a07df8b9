/*
 * Fires onLoadMore while the user scrolls a LinearLayoutManager list near its end. A loading flag
 * blocks further calls until the adapter's item count grows past the total recorded at the last
 * load. Each onScrolled first re-arms on that growth, then checks how many rows remain. Subclasses
 * receive the next page number and the current item count.
 */
package com.renvotix.riachat.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once each time the list is scrolled within visibleThreshold rows of its end.
 * A new instance starts again from page 1.
 */
public abstract class ChatEndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final int visibleThreshold;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;

    public ChatEndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: 20 items, 5 visible, first visible 12, threshold 3 gives 15 <= 15, so page 2 is
        // requested. The dx/dy check skips zero-distance callbacks such as the ones RecyclerView
        // sends after a layout.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                && (dy != 0 || dx != 0)) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage, int totalItemsCount);
}
