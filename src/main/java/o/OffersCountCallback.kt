/*
 * Counts marketing offers still awaiting an opt-in and not yet ended, and sends the result into a
 * coroutine producer channel. Each callback path sends one pair and then closes the channel, so a
 * collector gets a single value and then completes; failures send (-1, -1).
 */
package o

import kotlinx.coroutines.channels.ProducerScope

class OffersCountCallback(private val emitter: ProducerScope<Pair<Int,Int>>): MarketingOffersCallback {

    // Emits (remaining offers, unexpired offers still waiting for an opt-in), then closes the channel
    override fun onSuccess(response: MarketingOffersResponse) {
        var count = 0
        response.marketingOfferList?.forEach {
            // An offer counts only when it is not opted in and needs an opt-in; a null end date
            // counts as unexpired.
            if (it.isOptedIn() != 1 && it.isOptInNeeded() == 1) {
                val endDate = it.endDate
                if (endDate == null || DateParser.parse(endDate, "yyyyMMdd").time > System.currentTimeMillis()) {
                    count++
                    if (count < 0) throw ArithmeticException("Count overflow has happened.")
                }
            }
        }
        // With 5 offers of which 2 are counted, this sends (3, 2); a null list sends (0, 0).
        emitter.trySend(Pair(response.marketingOfferList?.size?.minus(count) ?: 0, count))
        emitter.channel.close(null)
    }

    override fun onFailure(code: Int) {
        emitter.trySend(Pair(-1, -1))
        emitter.channel.close(null)
    }

    override fun onError(e: Throwable) {
        emitter.trySend(Pair(-1, -1))
        emitter.channel.close(null)
    }
}
