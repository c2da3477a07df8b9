/*
 * Serves as the single lookup point for the feature mediators: each method returns one mediator
 * interface, and callers reach that feature's Fragment entry points through it. ProvidersFacade
 * extends this, so its implementer must supply all ten.
 */
package com.renvotix.core_api.mediators

interface MediatorsProvider {

    fun provideSearchFormV2Mediator(): SearchFormV2Mediator

    fun provideNewbuildPlansMediator(): NewbuildPlansMediator

    fun provideSearchResultNewbuildMediator(): SearchResultNewbuildMediator

    fun provideFinalPageNewbuildMediator(): FinalPageNewbuildMediator

    fun provideSearchResultSecondaryRealtyV2Mediator(): SearchResultSecondaryRealtyV2Mediator

    fun provideFinalPageSecondaryRealtyMediator(): FinalPageSecondaryRealtyMediator

    fun provideMainPageMediator(): MainPageMediator

    fun provideNotepadV2Mediator(): NotepadMediator

    fun provideDomVideoMediator(): DomVideoMediator

    fun provideMyAdvertsMediator(): MyAdvertsMediator

}
