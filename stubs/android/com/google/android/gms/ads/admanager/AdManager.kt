// Stand-in for Google Mobile Ads Ad Manager (com.google.android.gms.ads.admanager), absent from
// play-services-ads 19.0.1: a banner view that loads and draws nothing, and a request builder that
// keeps its custom targeting.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

class AdManagerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null
    var lastRequest: AdRequest? = null
        private set

    fun loadAd(adRequest: AdRequest) {
        lastRequest = adRequest
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        adListener = null
    }
}

class AdManagerAdRequest private constructor() {
    class Builder {
        val customTargeting = LinkedHashMap<String, String>()

        fun addCustomTargeting(key: String, value: String) = apply { customTargeting[key] = value }

        fun build(): AdRequest = AdRequest.Builder().apply { customTargeting.forEach { (k, v) -> addKeyword("$k=$v") } }.build()
    }
}
