@file:JvmName("MessageCenterViewModelKt")

package o

/**
 * Whether the app may show its in-app messages now. A screen that must not be interrupted (the updated terms
 * screen) turns them off while it is started and on again when it stops.
 */
var messagesEnabled: Boolean = true
    private set

fun setMessagesEnabled(enabled: Boolean?) {
    messagesEnabled = enabled ?: true
}

/** The user's payment methods changed (one added or removed): the listeners of PaymentApiCalls.observe are told. */
fun notifyPaymentMethodsChanged(changed: Boolean?) {
    PaymentApiCalls.subject.onNext(changed ?: true)
}
