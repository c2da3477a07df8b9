package com.renvotix.common.util

/**
 * langId 4 selects the first style; any other value selects the second.
 */
fun getStyleUri(langId: Int): String {
    return if (langId == 4) {
        "https://tiles.example/mapbox2/styles/bright/style.json"
    } else {
        "https://tiles.example/mapbox2/styles//bright_ru/style.json"
    }
}
