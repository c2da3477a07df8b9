package com.renvotix.core_api.mediators;

/**
 * The Application holds the one facade over the app, mediator, network and database providers.
 * Java, so that Kotlin callers may write both {@code facade} and {@code getFacade()}.
 */
public interface AppWithFacade {

    ProvidersFacade getFacade();
}
