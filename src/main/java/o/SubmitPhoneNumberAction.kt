/*
 * Submit handler for the phone number screen that marks the search done, then either registers the
 * user with the names and email from the PayPal nonce or requests an SMS code. Only the
 * code-request path strips parentheses, dashes and whitespace from the number.
 */
package o

import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpPhoneNumberField

internal class SubmitPhoneNumberAction(private val eventName: EventName) : Function0<Unit> {

    override fun invoke() {

        eventName.searchDone = true

        // With usePayPal set but no nonce present, nothing is submitted.
        if (eventName.usePayPal) {
            eventName.payPalNonce?.let {
                eventName.entity().register(
                        eventName.findViewById<BpPhoneNumberField>(R.id.phone_number_field)
                                .editText?.text.toString(),
                        eventName.prefix(),
                        it.firstName,
                        it.lastName,
                        it.email ?: "")
            }
        }
        else {
            eventName.entity().submit(
                    eventName
                            .findViewById<BpPhoneNumberField>(R.id.phone_number_field)
                            .editText?.text.toString()
                            .replace(Regex("[()\\-\\s]"), ""),
                    eventName.prefix(),
                    EdgeEventHandle.SMS
            )
        }
    }

}
