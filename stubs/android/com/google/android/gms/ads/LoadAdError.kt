// Stand-in for Google Mobile Ads (LoadAdError), absent from play-services-ads 19.0.1.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String)
