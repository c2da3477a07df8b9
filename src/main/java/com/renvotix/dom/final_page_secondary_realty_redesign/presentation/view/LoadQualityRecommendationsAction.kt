/*
 * Asks the fragment's view model for quality recommendations. It reads realtyId and langId at each
 * invocation, not at construction.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.view

internal class LoadQualityRecommendationsAction(
    private val fragment: FinalPageSecondaryRealtyFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getQualityRecommendations(fragment.realtyId, fragment.langId)
    }
}
