/*
 * A JavaScript-capable view that can also be told its session expired.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptView

interface OAuthView : JavascriptView {
    fun onSessionExpired()
}
