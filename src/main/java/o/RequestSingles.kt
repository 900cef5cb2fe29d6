/*
 * Turns a QueryCall into an RxJava Single. The call's settings are copied into a QueryRequest,
 * then merged with the client's defaults so that request values win. The merged request then runs
 * through the client's interceptors followed by its network interceptor, and the first element is
 * taken.
 */
package o

import io.reactivex.Single

object RequestSingles {
    @JvmStatic
    fun <D> toSingle(
        call: QueryCall<D>
    ): Single<*> where D: QueryDefinition.Data {
        val scheduler = BackgroundSchedulers.io()

        val builder = QueryRequest.Builder(call.operation)
        builder.context = call.context
        builder.method = call.method
        builder.headers = call.headers
        builder.sendApqExtensions = call.sendApqExtensions
        builder.sendDocument = call.sendDocument
        builder.enableAutoPersistedQueries = call.enableAutoPersistedQueries
        val request = builder.build()

        val client = call.client
        // Contexts are combined with the request's context last.
        val mergedContext = client.adapters
            .plus(client.concurrency)
            .plus(client.context)
            .plus(request.context)
        val mergedBuilder = QueryRequest.Builder(request.operation)
            .addContext(client.adapters)
            .addContext(client.concurrency)
            .addContext(mergedContext)
            .addContext(request.context)
        // Client values are set first as defaults; e.g. a client method with a null request method
        // keeps the client's.
        mergedBuilder.method = client.method
        mergedBuilder.headers = client.headers
        mergedBuilder.sendApqExtensions = client.sendApqExtensions
        mergedBuilder.sendDocument = client.sendDocument
        mergedBuilder.enableAutoPersistedQueries = client.enableAutoPersistedQueries
        // Values set on the request take precedence over the client's
        if (request.method != null) {
            mergedBuilder.method = request.method
        }
        if (request.headers != null) {
            mergedBuilder.headers = request.headers
        }
        if (request.sendApqExtensions != null) {
            mergedBuilder.sendApqExtensions = request.sendApqExtensions
        }
        if (request.sendDocument != null) {
            mergedBuilder.sendDocument = request.sendDocument
        }
        if (request.enableAutoPersistedQueries != null) {
            mergedBuilder.enableAutoPersistedQueries = request.enableAutoPersistedQueries
        }
        val mergedRequest = mergedBuilder.build()

        // The chain starts at index 0, so interceptors run in list order with the network
        // interceptor last; a scheduler that already wraps a dispatcher has it reused, and any
        // other scheduler is adapted.
        val source = StreamSource.from(
            FlowPublishers.publish(
                RequestChain(client.interceptors + client.networkInterceptor, 0).proceed(mergedRequest),
                if (scheduler is DispatcherBackedScheduler) scheduler.dispatcher else SchedulerBackedDispatcher(scheduler),
            )
        )
        // The single built from the stream's first element is passed through AssemblyHooks.hook
        // before it is returned.
        return AssemblyHooks.hook(
            FirstElementSingle(
                source,
                0L,
                null,
            )
        )
    }
}
