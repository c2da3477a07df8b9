/*
 * Gives access to the tab title adapter. MyAdvertsFragment returns null until its view has been
 * created.
 */
package com.renvotix.dom.myadverts.presentation.interfaces;

import com.renvotix.dom.myadverts.presentation.adapters.MyAdvertsTitleAdapter;

public interface MyAdvertsTitleAdapterProvider {
    MyAdvertsTitleAdapter getTitleAdapter();
}
