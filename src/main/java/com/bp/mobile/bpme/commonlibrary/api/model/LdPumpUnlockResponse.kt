/*
 * Serializable pump-unlock settings: a nullable maxAttempts and an isLockingEnabled flag that
 * defaults to false.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import java.io.Serializable
import o.UpdateProfileErrorResponse

data class LdPumpUnlockResponse(
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "max-attempts")
    @JvmField var maxAttempts: Int? = null,
    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "functionality-enabled")
    @JvmField var isLockingEnabled: Boolean = false

):Serializable
