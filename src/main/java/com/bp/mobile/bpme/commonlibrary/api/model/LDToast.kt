/*
 * Mutable toast holder with a nullable message and type, plus a dismissable flag that defaults to
 * true and a dismissed flag that defaults to false.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import o.UpdateProfileErrorResponse

class LDToast {

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "message")
    var message: String? = null

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "type")
    var type: String? = null

    /**
     * The only field without an UpdateProfileErrorResponse tag.
     */
    var dismissed: Boolean = false

    @UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "dismissable")
    var dismissable: Boolean = true
}
