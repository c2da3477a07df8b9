package com.renvotix.riachat.util

import android.net.Uri
import android.util.Patterns

import androidx.core.util.PatternsCompat

class Extensions {
    companion object {

        fun check(str: String): Boolean {
            val cleanedText = str.replace(" ", "", true)
                    .replace("(", "", true)
                    .replace(")", "", true)

            // "+38 (050) 123 45 67" cleans to "+380501234567", 12 digits, so it passes; dashes are
            // kept and make it fail.
            val match = Regex("^[+]?[0-9]{10,13}$").matches(cleanedText)

            return match
        }

        fun checkPhoneContains(str: String): Boolean {
            val cleanedText = str.replace(" ", "", true)
                    .replace("(", "", true)
                    .replace(")", "", true)

            val r = Regex("([+]?3\\d{1}[\\W]?)?[(]?[0][\\W]?[1-9]{1}\\d{1}[)]?[\\W]?\\d{1}[\\W]?\\d{1,2}[\\W]?\\d{2}[\\W]?\\d{2,3}")
            // Matches a number anywhere in the text, not only the whole string.
            return r.containsMatchIn(cleanedText)
        }

        // True for a link that points outside the allowed hosts
        fun checkForbiddenLinkContains(str: String): Boolean {
            val r = PatternsCompat.WEB_URL.toRegex()
            // Only a string that is entirely a URL is checked; text around a link returns false.
            if (!r.matches(str)) return false
            val allowedHosts = listOf("shop.example", "cars.shop.example", "homes.shop.example")
            val host = linkHost(str) ?: return true
            // Subdomains pass: "m.shop.example" is allowed, "notshop.example" is not.
            return allowedHosts.none { host == it || host.endsWith(".$it") }
        }

        private fun linkHost(str: String): String? {
            val withScheme = if (Regex("^[a-zA-Z][a-zA-Z0-9+.\\-]*://").containsMatchIn(str)) str else "http://$str"
            val host = Uri.parse(withScheme).host ?: return null
            return host.lowercase().removeSuffix(".")
        }

        fun checkEmailContains(str: String): Boolean {
            val r = Patterns.EMAIL_ADDRESS.toRegex()
            return r.containsMatchIn(str)
        }

        fun getPhoneNumberFromMessage(str: String): String? {
            val cleanedText = str.replace(" ", "", true)
                    .replace("(", "", true)
                    .replace(")", "", true)

            val r = Regex("([+]?3\\d{1}[\\W]?)?[(]?[0][\\W]?[1-9]{1}\\d{1}[)]?[\\W]?\\d{1}[\\W]?\\d{1,2}[\\W]?\\d{2}[\\W]?\\d{2,3}")
            val result = r.find(cleanedText)
            var phone = result?.groups?.get(0)?.value?.replace(" ", "", true)
            // Numbers without + are cut to 12 characters.
            if (phone != null && !phone.contains("+") && phone.length > 12) {
                phone = phone.substring(0, 12)
            }
            return phone
        }
    }
}
