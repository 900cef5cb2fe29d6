/*
 * Holds string-keyed maps of transaction details and signing handlers, plus a nullable shared
 * instance.
 */
package o

class SigningProviderRegistry {
    companion object {
        var instance: SigningProviderRegistry? = null
    }

    val transactions: MutableMap<String, TransactionDetails> = HashMap()
    val handlers: MutableMap<String, SigningHandler> = HashMap()
}
