package com.renvotix.dom.presentationlayer.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls hideView once the list has scrolled down more than the threshold (in pixels) and showView
 * once it scrolls back up by more than it, or reaches the first item. Each is called once per
 * change of direction.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final int threshold;
    private int scrolledDistance = 0;
    private boolean viewsVisible = true;

    public ScrollListener(LinearLayoutManager layoutManager, int threshold) {
        this.layoutManager = layoutManager;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager.findFirstVisibleItemPosition() == 0 && !viewsVisible && dy < 0) {
            showView();
            return;
        }
        if (scrolledDistance > threshold && viewsVisible) {
            hideView();
        } else if (scrolledDistance < -threshold && !viewsVisible) {
            showView();
        }
        // The distance only grows in the current direction; it restarts when the views toggle.
        if ((viewsVisible && dy > 0) || (!viewsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public void hideView() {
        viewsVisible = false;
        scrolledDistance = 0;
    }

    public void showView() {
        viewsVisible = true;
        scrolledDistance = 0;
    }
}
