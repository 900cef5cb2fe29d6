package app

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/** The CMS's GraphQL client: CmsClient's ApolloClient, or the same client on another address. */
class ApiClient(serverUrl: String = CmsClient.SERVER_URL) {
    val service: ApolloClient =
        if (serverUrl == CmsClient.SERVER_URL) CmsClient.apolloClient else CmsClient.apolloClient.newBuilder().serverUrl(serverUrl).build()
}

/** One query to run on a client (Apollo's ApolloCall, whose constructor only the client may call). */
class ApiCall<D : Query.Data>(val client: ApolloClient, val operation: Query<D>)

object ApiCalls {
    /** Runs the call when subscribed; the Single gets its response, or the network error. */
    @JvmStatic
    fun <D : Query.Data> toSingle(call: ApiCall<D>): Single<ApolloResponse<D>> =
        rxSingle { call.client.query(call.operation).execute() }
}
