/*
 * Reports any Throwable through onError with the fixed message, ignoring the throwable.
 */
package o

class Query(
    private val purchaseValidation: PermissiveVariantSerializer,
    private val message: String
) : DeleteAccountResponse {
    override fun accept(e: Throwable) {
        purchaseValidation.onError(message)
    }
}
