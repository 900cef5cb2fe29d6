/*
 * Deferred action that, when invoked, sets the given ID as the AppsFlyer customer user ID.
 */
package o

import com.appsflyer.AppsFlyerLib

internal class CustomerUserIdSetter(private val userId: String) : Function0<Unit> {

    override fun invoke() {
        setUserId()
    }

    fun setUserId() {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }
}
