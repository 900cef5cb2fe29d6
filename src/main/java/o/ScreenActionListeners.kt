package o

import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import java.util.WeakHashMap

/**
 * The listener a screen sets on the main screen for its app bar's actions (o/JsProgressFragment.kt drops it with null),
 * one per main screen, kept while that screen lives.
 */
private val screenActionListeners = WeakHashMap<BaseCommunicationApi, Any>()

fun BaseCommunicationApi.setScreenActionListener(listener: Any?) {
    if (listener == null) screenActionListeners.remove(this) else screenActionListeners[this] = listener
}
