/*
 * Holds a micro site event's destination platform and tag, both defaulting empty.
 */
package com.bp.mobile.bpme.commonlibrary.ui.javascript

data class LogMicroSiteEvent (

    @JvmField var destinationPlatform: String = "",

    @JvmField var eventTag: String = ""

)
