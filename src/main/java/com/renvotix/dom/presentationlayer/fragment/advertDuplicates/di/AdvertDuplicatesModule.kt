/*
 * Dagger module that builds the advert duplicates chain: an interactor from the ApiEndpoint
 * supplied by the graph, then a presenter wired to that interactor and to the view handler passed
 * into this module.
 */
package com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di

import com.renvotix.dom.datalayer.network.ApiEndpoint
import com.renvotix.dom.domainlayer.interactor.AdvertDuplicatesInteractor
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.presenter.AdvertDuplicatesPresenter
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.view.AdvertDuplicatesViewHandler

import dagger.Module
import dagger.Provides

/**
 * The handler comes from the constructor rather than the graph, so each view needs its own module
 * instance.
 */
@Module
class AdvertDuplicatesModule(private val handler: AdvertDuplicatesViewHandler) {
    /**
     * Unscoped, so Dagger builds a new interactor for each request.
     */
    @Provides
    fun advertDuplicatesInteractor(
        endpoint: ApiEndpoint
    ): AdvertDuplicatesInteractor {
        return AdvertDuplicatesInteractor(endpoint)
    }

    @Provides
    fun advertDuplicatesPresenter(
        advertDuplicatesInteractor: AdvertDuplicatesInteractor
    ): AdvertDuplicatesPresenter {
        return AdvertDuplicatesPresenter(
            handler = handler,
            advertDuplicatesInteractor = advertDuplicatesInteractor
        )
    }
}
