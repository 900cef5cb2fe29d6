/*
 * Lazy initializer for LoyaltyCardServiceHolder.service: creates the API from the holder's
 * Retrofit only when cachedService is empty, then returns the stored instance.
 */
package o


internal class ServiceLazyInitializer : Function0<GooglePassApi> {

    override fun invoke(): GooglePassApi {
        return getService()
    }

    private fun getService(): GooglePassApi {
        val holder = LoyaltyCardServiceHolder
        if (holder.cachedService == null) {
            holder.cachedService = RenamedApi.create(holder.retrofit, GooglePassApi::class.java)
        }
        return holder.cachedService!!
    }
}
