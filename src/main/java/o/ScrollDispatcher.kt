/*
 * Three-argument callback that casts its inputs and, depending on a flag mask and the scroll
 * object, calls PlaybackStateCompat on the scroll object or has the controller act on it. It
 * always returns Unit.
 */
package o

internal class ScrollDispatcher(private val controller: BusySendingController, private val direction: setParentLayoutDirection) : getAllEvents(3), AnalyticsClient {

    override fun RemoteActionCompatParcelizer(p1: Any?, p2: Any?, p3: Any?): Any? {
        val brightness = p1 as setBrightness
        val scroll = p2 as onStopNestedScroll
        val i = (p3 as Number).toInt()

        // 81 masks bits 1, 16 and 64, so the mask test passes only when 16 is set and the other
        // two are clear. For example, 16 or 18 pass, while 17 or 80 fail. A failed test, or a
        // false result from the scroll check, takes the else branch.
        if ((i and 81) == 16 &&
            scroll.`MediaSessionCompat$ResultReceiverWrapper$1`()
        ) {
            scroll.PlaybackStateCompat()
        } else {
            val behaviour = removePreDrawListener.IconCompatParcelizer
            if (behaviour != null && behaviour.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write(
                    "com.example.mobile.app.homelibrary.ui.home.BaseHomeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseHomeFragment.kt:129)",
                    ""
                )
            }
            controller.read(direction, scroll, 64)
        }
        return Unit
    }
}
