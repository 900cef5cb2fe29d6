/*
 * Defines two fixed education screens, each pairing title, subtitle, image and action resource IDs
 * with a string key. Because the class is sealed, First and Second are the only cases a when can
 * match.
 */
package app

sealed class BiometricEducationScreen(
    val titleRes: Int,
    val subtitleRes: Int,
    val imageRes: Int,
    val actionRes: Int,
    val key: String,
) {
    object First : BiometricEducationScreen(
        titleRes = 2131888202,
        subtitleRes = 2131888201,
        imageRes = 2131888200,
        actionRes = 2131886356,
        key = "biometric_security_educational_screen_0"
    )

    object Second : BiometricEducationScreen(
        titleRes = 2131888199,
        subtitleRes = 2131888198,
        imageRes = 2131888197,
        actionRes = 2131886357,
        key = "biometric_security_educational_screen_1"
    )
}
