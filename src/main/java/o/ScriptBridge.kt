/*
 * Builds JavaScript call strings and runs them in a WebView, sending each asynchronous result to
 * onScriptResult, which leaves it unused.
 */
package o

import android.webkit.WebView

class ScriptBridge : BaseWebViewFragment() {
    companion object {
        fun runScript(webView: WebView, functionName: String, entityId: String, eligible: Boolean, callback: ScriptBridge) {
            // For functionName "show", entityId "42" and eligible true the text is
            // show42('true');, so the page gets the flag as a quoted string, not a boolean.
            val scriptText = functionName + entityId + "('$eligible');"
            webView.evaluateJavascript(scriptText) { result ->
                onScriptResult(callback, entityId, result)
            }
        }

        fun evaluate(webView: WebView, scriptText: String, callback: ScriptBridge, functionName: String) {
            // An exception thrown while starting evaluation is caught and dropped, so that call
            // then yields no result callback.
            try {
                webView.evaluateJavascript(scriptText) { result ->
                    onScriptResult(callback, functionName, result)
                }
            } catch (ex: Exception) {
                // Errors from script evaluation are ignored
                ex.message
            }
        }

        fun onScriptResult(callback: ScriptBridge, functionName: String, result: String?) {
            // Script results are not processed
        }
    }
}
