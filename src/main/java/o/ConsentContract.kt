/*
 * Declares the consent screen's presenter operations, where saveConsents produces the update that
 * submitConsents later sends.
 */
package o

import app.PresenterContract

interface ConsentContract : PresenterContract {

    fun loadLoyaltyPaymentState()

    fun saveConsents(consentState: ConsentState): PollingScheduler

    fun updateConsents(sendSms: Boolean)

    fun submitConsents(pendingUpdate: PollingScheduler, destinationId: Int)

    fun joinParts(segment1: String, segment2: String, segment3: String, segment4: String, segment5: String, segment6: String, segment7: String): String
}
