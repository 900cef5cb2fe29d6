/*
 * A sealed set of email verification actions; only EmailVerificationSend carries data, an email
 * address.
 */
package o

internal sealed class EmailVerificationAction {

    object Idle : EmailVerificationAction()

    data class EmailVerificationSend(internal val emailAddress: String) : EmailVerificationAction()

    object Pending : EmailVerificationAction()

    object Done : EmailVerificationAction()

}
