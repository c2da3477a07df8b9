/*
 * Fixed set of singleton events for the subscription UI; because the interface is sealed, a when
 * over these objects can be exhaustive without an else branch.
 */
package com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.interfaces

sealed interface SecondaryRealtyUiEvents {
    object CreateSubscribe : SecondaryRealtyUiEvents

    object ShowSubscribeCreatedMessage : SecondaryRealtyUiEvents

    object ShowSubscribeSuccessfulMessage : SecondaryRealtyUiEvents

    object ShowSubscribeErrorMessage : SecondaryRealtyUiEvents

    object ShowSubscribeExistMessage : SecondaryRealtyUiEvents

    object ShowMessageSubscribeMaxCount : SecondaryRealtyUiEvents
}
