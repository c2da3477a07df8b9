package com.renvotix.riachat.core;

/**
 * Marker type that bounds CorePresenter's view model parameter. It declares no members.
 */
public interface ViewModel {
}
