/*
 * Exposes a recount trigger, which MyAdvertsFragment implements with a repository query.
 */
package com.renvotix.dom.myadverts.presentation.interfaces;

public interface MyAdvertsDataProvider {
    void getAdvertsCount();
}
