/*
 * Declares a JavaScript view that can be shown, enabled and pointed at a URL.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptView

interface CoffeeClubView : JavascriptView {
    fun updateState(isVisible: Boolean, isEnabled: Boolean)
    fun loadCoffeeClubUrl(url: String)
}
