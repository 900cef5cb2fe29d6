/*
 * Reports whether a broadcast receiver for the SSO logout action is guarded by the SSO permission,
 * asking the package manager through the given context.
 */
package auth

import android.content.Context
import android.content.Intent

class SsoLogoutBroadcast @JvmOverloads constructor(
    private val context: Context? = ContextProvider.getContext() as Context?,
    private val intent: Intent = Intent(if (context != null && context.resources != null) "org.forgerock.android.auth.broadcast.SSO_LOGOUT" else null)
) {
    /**
     * Null when context or its resources are missing, so the filter then matches receivers
     * declared without any permission.
     */
    private val requiredPermission: String? = if (context != null && context.resources != null) "org.forgerock.android.auth.broadcast.SSO_PERMISSION" else null

    // True when at least one receiver of the intent is guarded by the SSO permission.
    fun hasReceiver(): Boolean {
        var receivers = context?.packageManager?.queryBroadcastReceivers(this.intent, 0)?.filter {
          it.activityInfo.permission == requiredPermission
        }
        return receivers != null && receivers.isNotEmpty()
    }
}
