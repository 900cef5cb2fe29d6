package app

import com.apollographql.apollo3.ApolloClient
import o.HttpCallExecutor

/** The CMS's GraphQL client: Apollo, with o.HttpCallExecutor (OkHttp) as its HTTP engine. */
object CmsClient {
    /** The CMS's GraphQL address (the tree names no CMS host; the local server answers it). */
    const val SERVER_URL = "https://cms.example/graphql"

    @JvmStatic
    val apolloClient: ApolloClient by lazy {
        ApolloClient.Builder().serverUrl(SERVER_URL).httpEngine(HttpCallExecutor()).build()
    }
}
