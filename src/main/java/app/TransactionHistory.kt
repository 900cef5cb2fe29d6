package app

/*
 * The transaction history: what app/TransactionReloadHandler.java calls, written from its calls.
 */

/** Handed a list of rows; what it does with them is its own. */
interface ListHandler {
    fun handle(list: List<*>)
}

/** The account's receipts as the past purchases load them (app/PastPurchasesRepository.java). */
object TransactionHistory {
    /** Drops the rows loaded so far and asks for the first page again (ten, as the history's presenter asks). */
    @JvmStatic
    fun reload() {
        val repository = PastPurchasesRepository.instance ?: PastPurchasesRepository().also { PastPurchasesRepository.instance = it }
        synchronized(repository.pages) { repository.pages.clear() }
        repository.requestPurchases(10, 0)
    }
}
