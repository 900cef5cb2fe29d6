package app

import io.reactivex.subjects.PublishSubject

open class LoyaltyHelper {
    val valueSubject: PublishSubject<Double> = PublishSubject.create()

    companion object {
        // Maps the loyalty response code and the accompanying values to a status.
        @JvmStatic
        fun resolveData(
            primaryValue: String,
            secondaryValue: String,
            flagValue: String,
            statusCode: String?
        ): LoyaltyStatus {
            // A null status code always yields NONE.
            if (statusCode != null) {
                return when {
                    StringComparisons.matches(statusCode, "LYLERR", false) -> LoyaltyStatus.LOYALTY_GENERAL
                    // Delayed only when all four values match exactly, including the uppercase
                    // "FALSE".
                    statusCode == "00" && primaryValue == "0" && secondaryValue == "0" && flagValue == "FALSE" ->
                        LoyaltyStatus.LOYALTY_DELAYED
                    else -> LoyaltyStatus.NONE
                }
            }
            return LoyaltyStatus.NONE
        }

        // Inserts a space after every six characters, except at the end.
        @JvmStatic
        fun formatInGroups(text: String): String {
            // Inserts a space after each full group of six except the last one, e.g.
            // "abcdefghijklm" becomes "abcdef ghijkl m" and "abcdefghijkl" becomes "abcdef
            // ghijkl".
            return Regex(".{6}(?!$)").replace(text, "\$0 ")
        }
    }
}
