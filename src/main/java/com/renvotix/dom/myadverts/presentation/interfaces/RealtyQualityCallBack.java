package com.renvotix.dom.myadverts.presentation.interfaces;

import android.view.ViewGroup;

import com.renvotix.dom.myadverts.dto.RealtyQuality;

/**
 * Delivers a realty quality result together with the container where its recommendations are to be
 * displayed.
 */
public interface RealtyQualityCallBack {
    void displayRecommendations(RealtyQuality realtyQuality, ViewGroup recommendationsContainer);
}
