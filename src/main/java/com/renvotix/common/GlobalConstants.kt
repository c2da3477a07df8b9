package com.renvotix.common

object GlobalConstants {
    /**
     * The address form that android.util.Patterns.EMAIL_ADDRESS accepts.
     */
    val EMAIL_PATTERN = Regex("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

    /**
     * A Ukrainian number of ten digits starting with 0, with an optional +38 or 38 prefix and
     * optional spaces, dashes or brackets: "0501234567", "+38 (050) 123-45-67".
     */
    val PHONE_PATTERN_UKRAINE = Regex("(\\+?38)?[ -]?\\(?0\\d{2}\\)?[ -]?\\d{3}[ -]?\\d{2}[ -]?\\d{2}")
}
