package com.bp.mobile.bpme.commonlibrary.ui.javascript

/**
 * The object the page reaches as `window.bpmeMessageHandler`: the page posts each message (a Trigger's JSON)
 * to [postMessage].
 */
abstract class JavascriptInterface {

    abstract fun postMessage(p0: String)
}
