package o

import kotlin.jvm.functions.Function0

/**
 * Callback for the past purchases row: it records the past_purchases event first, then creates
 * AppConfig if needed and opens the transactions screen.
 */
internal object PastPurchasesClickHandler : Function0<Unit> {
    override fun invoke() {
        EventTracker.track("past_purchases")
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.baseActivity.openTransactions()
    }
}
