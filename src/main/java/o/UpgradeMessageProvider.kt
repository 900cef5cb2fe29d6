/*
 * Declares fetching an upgrade message as a query call, and clearing it.
 */
package o

interface UpgradeMessageProvider {
    fun <D : QuerySpec.Data> fetchUpgradeMessage(appInfo: QueryRequest<D>): QueryCall<QueryResponse<D>>

    fun clearUpgradeMessage()
}
