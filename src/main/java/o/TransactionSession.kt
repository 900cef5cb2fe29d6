package o

/**
 * The mobile fuel transaction under way: its id (the server's paydiant reference, which the payment step sets
 * once the transaction is created), the amount and account type it was paid with, and the site's name.
 */
object TransactionSession {
    private var transactionId: String = ""
    private var siteName: String = ""

    @JvmStatic fun getTransactionId(): String = transactionId
    @JvmStatic fun setTransactionId(id: String) { transactionId = id }

    @JvmStatic fun getSiteName(): String = siteName
    @JvmStatic fun setSiteName(name: String) { siteName = name }

    /** The amount authorised (0: a full tank) and the payment account's type URI. */
    @JvmStatic var amount: Double = 0.0
    @JvmStatic var accountType: String = ""

    /** The pump unlocked for this transaction. */
    @JvmStatic var pumpNumber: String = ""

    /** Forgets the transaction (it is followed no more on screen). */
    @JvmStatic fun clear() {
        transactionId = ""
        siteName = ""
        amount = 0.0
        accountType = ""
        pumpNumber = ""
    }
}
