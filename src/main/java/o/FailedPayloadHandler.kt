/*
 * A function object that passes each failed PayloadItem to AnimatorListeners.onFailedPayload.
 */
package o

object FailedPayloadHandler : (PayloadItem) -> Unit {
    override operator fun invoke(viewHolder: PayloadItem) {
        AnimatorListeners.onFailedPayload(viewHolder)
    }
}
