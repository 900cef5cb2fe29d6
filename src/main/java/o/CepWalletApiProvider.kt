/*
 * Builds the wallet proxy API once, on the first getConverter call, against a fixed base URL and
 * host, with an interceptor built from the app context.
 */
package o

import okhttp3.Interceptor

/**
 * Provides the CEP wallet proxy API.
 */
object CepWalletApiProvider : BaseApiProvider<CepWalletApi>() {

    private val lazyValue = lazy {
        create(CepWalletApi::class.java)
    }

    @JvmStatic
    fun getConverter() =
        lazyValue.value

    override fun createInterceptor(): Interceptor {
        // Creates the shared dependencies first if absent, so the lookup below cannot hit null.
        if (AppDependencies.instance == null) {
            AppDependencies.instance = AppDependencies()
        }
        val context = AppDependencies.instance!!.contextProvider.appContext()
        return ApiHeaderInterceptor(context)
    }

    override fun baseUrl(): String {
        return "https://wallet-api.example/cep-wallet/proxy/v1/"
    }

    override fun hostName(): String {
        return "wallet-api.example"
    }
}
