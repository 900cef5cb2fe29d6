/*
 * Prepares the rating, then posts Triggered to events only while SendingState is active.
 */
package o

internal suspend fun ReceiptSend.refreshRating() {
    prepareRating()

    if (SendingState.isActive()) {
        events.post(ServiceEvent.Triggered)
    }
}
