/*
 * Decides which enrollment inputs count as valid and builds the request headers. The rule for the
 * code depends on getClient, which reads the stored program code. getClient yields CLIENT_NOLANS
 * only when ProgramSettings returns exactly "NOL", because this equals check is case-sensitive.
 * areFieldsValid reuses isCodeValid, so the per-client rule also gates submission.
 */
package app

import android.content.Context
import kotlin.Pair

class DefaultFieldValidator : RewardsEnrollmentContract.FieldValidator {

    override fun isCodeValid(value: String): Boolean {
        // Under CLIENT_NOLANS the code must be non-empty letters and digits, so "ab12" passes and
        // "ab-12" fails; under CLIENT_1_RQ it must be digits only, so "0042" passes.
        if (getClient() == RewardsConstants.Client.CLIENT_NOLANS) {
            return value.matches("^[a-zA-Z0-9]*$".toRegex()) && value.isNotEmpty()
        } else if (getClient() == RewardsConstants.Client.CLIENT_1_RQ) {
            return "[0-9]+".toRegex().matches(value) && value.isNotEmpty()
        } else {
            return value.isNotEmpty()
        }
    }

    override fun isFieldValid(value: String): Boolean {
        return value.isNotEmpty()
    }

    override fun areFieldsValid(value: String, secondValue: String, isConsentChecked: Boolean, isAgeChecked: Boolean): Boolean {
        return isCodeValid(value) && secondValue.isNotEmpty() && isConsentChecked && isAgeChecked
    }

    override fun getHeaders(context: Context): Map<String, String> {
        var jwtToke: String = ""
        try {
            jwtToke = TokenStorage.load(context, "jwt_access_token")
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return mapOf(
            Pair("Authorization", "Bearer ".plus(jwtToke)),
            Pair("Content-Type", "application/json")
        )
    }

    override fun getClient(): RewardsConstants.Client {
        val programCode = ProgramSettings.getProgramCode()
        // The safe call leaves isNolans null when there is no program code, and the == true test
        // below then treats that like false.
        val isNolans = programCode?.let { it.equals("NOL", false) }
        return if (isNolans == true) {
            RewardsConstants.Client.CLIENT_NOLANS
        } else {
            RewardsConstants.Client.CLIENT_1_RQ
        }
    }
}
