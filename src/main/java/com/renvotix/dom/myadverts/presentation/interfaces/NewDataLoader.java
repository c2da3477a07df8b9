package com.renvotix.dom.myadverts.presentation.interfaces;

/**
 * Two callbacks: one to fetch new items and one to show the empty-adverts block.
 */
public interface NewDataLoader {
    void getNewDomItems();

    void showNoAdvertsBlock();
}
