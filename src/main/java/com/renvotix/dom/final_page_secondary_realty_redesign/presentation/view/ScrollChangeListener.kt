package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

import com.renvotix.dom.resources.customViewElements.CustomScrollView

/**
 * Below the photo slider an active advert's toolbar turns white with its titles, above it the
 * toolbar is transparent again; scrolling down hides the toolbar and scrolling up shows it.
 */
internal class ScrollChangeListener(
    private val imageSliderHeight: Int,
    private val callback: FinalPageSecondaryRealtyFragment
) : CustomScrollView.VerticalScrollChangeListener {
    override fun onScrollChanged(newY: Int, oldY: Int) {
        if (!callback.isInactiveAdvert) {
            callback.activityMediator?.getToolbarMediator()?.let { mediator ->
                if (newY >= imageSliderHeight && mediator.isTransparentToolbar()) {
                    mediator.setWhiteToolbarAndStatusBar()
                    updateToolbarTitles(mediator, callback)
                } else if (newY < imageSliderHeight && !mediator.isTransparentToolbar()) {
                    mediator.setTransparentToolbarAndStatusBar()
                    mediator.setToolbarTitle("")
                    mediator.setToolbarSubtitle("")
                }
            }
        }
        if (newY > oldY) callback.hideToolbarAnimated() else if (newY < oldY) callback.showToolbarAnimated()
    }
}
