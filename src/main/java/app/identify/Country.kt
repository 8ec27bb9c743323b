/*
 * Picks the sales region from the device's default locale country code. The code is upper-cased
 * with ROOT rules, so the user's locale cannot change its letters.
 */
package app.identify

import java.util.Locale

/** Where the pump is sold, which decides the buy links on the identify screen. */
enum class Country {
    Great_Britain, France, Rest_of_Europe, Belgium, Netherlands, Germany, Australia, United_States, Canada;

    companion object {
        /**
         * Codes listed here map to Rest_of_Europe. Any other unlisted code, US included, falls
         * back to United_States, so "JP" gives United_States.
         */
        private val europe = setOf("AT", "CH", "DK", "ES", "FI", "IE", "IT", "LU", "NO", "PL", "PT", "SE")

        fun fromDevice(): Country = when (val code = Locale.getDefault().country.uppercase(Locale.ROOT)) {
            "GB" -> Great_Britain
            "FR" -> France
            "BE" -> Belgium
            "NL" -> Netherlands
            "DE" -> Germany
            "AU" -> Australia
            "CA" -> Canada
            else -> if (code in europe) Rest_of_Europe else United_States
        }
    }
}
