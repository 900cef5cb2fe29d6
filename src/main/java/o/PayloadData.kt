@file:JvmName("PayloadData")

package o

import io.reactivex.ObservableSource

fun createPayloadFlow(): DataStream<List<DismissAction>> = BlockDataStream {
    // Lazily creates the shared provider on first use, so later calls reuse the same instance.
    if (RepositoryProvider.instance == null) {
        RepositoryProvider.instance = RepositoryProvider()
    }
    val repository = RepositoryProvider.instance!!.payloadRepository
    // A cached list is emitted once and ends the flow
    val cached = repository.cachedPayloads()
    if (cached != null) {
        IconCompatParcelizer(cached)
        return@BlockDataStream
    }
    // Otherwise every list pushed by the observable is emitted until it completes
    val source: ObservableSource<List<DismissAction>> = repository.observePayloads()
    val subscription = ObserverChannel<List<DismissAction>>()
    source.subscribe(subscription)
    val channel: ReceiveStream<List<DismissAction>> = subscription
    var cause: Throwable? = null
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            IconCompatParcelizer(iterator.next())
        }
    } catch (e: Throwable) {
        cause = e
        // Rethrown after recording the cause, so the cleanup below sees why iteration stopped.
        throw e
    } finally {
        // Runs on normal completion too, with a null cause, so the subscription channel is always
        // released.
        ChannelCleanup.cancelConsumed(channel, cause)
    }
}
