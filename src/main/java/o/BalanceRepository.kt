/*
 * Turns a callback-driven fetch into a one-shot flow that emits a single pair of an int and
 * optional formatted text. The scheduler comes from ServiceLocator, and the locator is created
 * first if it is absent. A CompletableDeferred links the listener callbacks to the flow. Each call
 * to observePayload starts a new fetch when collected.
 */
package o

import android.app.Application
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BalanceRepository(val context: Application, val disposable: CompositeDisposable) : BalanceSource {

    override fun observePayload(): Flow<Pair<Int, String?>> {
        return flow {
            val result = CompletableDeferred<Pair<Int, String?>>()

            // lateinit lets the lambda refer to itself, so the refresh callback can run the same
            // fetch again.
            lateinit var doWork: () -> Unit
            doWork = {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator()
                }
                scheduler.fetch(context, disposable, ServiceLocator.instance.requestFactory.create(), object : SchedulerListener {
                    override fun onFailure() {
                        result.complete(Pair(-1, null))
                    }

                    override fun onResult(i: Int) {
                        val balance: String = PreferenceStore.getString(
                            context,
                            PreferenceStore.TOKEN_KEY
                        )

                        if (balance.isEmpty()) {
                            // Nothing stored yet: refresh first, then run the fetch again
                            scheduler.refresh(context, disposable) { doWork() }
                        } else {
                            // A non-empty stored string ends the flow with the same (-1, null)
                            // result that onFailure gives.
                            result.complete(Pair(-1, null))
                        }
                    }

                    override fun onActivity(balance: BaseMessageCenterActivity) {
                        // payloadText formats text only when this is positive, so a balance of 0
                        // yields (0, null).
                        val balanceInt = scheduler.getBalance()
                        result.complete(
                            Pair(
                                balanceInt,
                                payloadText(balanceInt)
                            )
                        )
                    }
                })
            }

            doWork.invoke()

            // Suspends until a callback completes the deferred; once it is completed, later
            // complete calls return false and are ignored.
            emit(result.await())
        }
    }

    private fun payloadText(
        balance: Int
    ): String? {
        // For example, balance 3 gives the scheduler's amount formatted with "GBP", while 0 or -1
        // gives null.
        return if (balance > 0) {
            CurrencyFormatter.format(scheduler.getAmount(), currencyCode)
        } else {
            null
        }
    }

    private val scheduler: MessagePollingScheduler

    init {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        scheduler = ServiceLocator.instance.messagePollingScheduler
    }

    private val currencyCode: String = "GBP"
}
