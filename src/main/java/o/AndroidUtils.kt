/*
 * Supplies two theme values through a composer: a color as a Long, and a
 * `ConstraintLayout$LayoutParams` built from four zeros. Each method first calls
 * `MediaBrowserCompat$CustomActionResultReceiver` with its own fixed key. If a tracer exists and
 * reports true, it writes an entry naming the matching NoRippleTheme property. It then computes
 * its value and calls `MediaBrowserCompat$MediaItem` before returning, so the opening and closing
 * composer calls stay paired.
 */
package o

object AndroidUtils : ConstraintsChangedListener {
    override fun IconCompatParcelizer(composer: onStopNestedScroll): Long {
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(-2107461354)
        val tracer = removePreDrawListener.IconCompatParcelizer
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.theme.NoRippleTheme.defaultColor (Theme.kt:72)",
                ""
            )
        }
        // The color comes from a shared getter, so it never depends on the composer.
        val color = getViewLifecycleOwner.RemoteActionCompatParcelizer.IconCompatParcelizer()
        composer.`MediaBrowserCompat$MediaItem`()
        return color
    }

    override fun write(composer: onStopNestedScroll): `ConstraintLayout$LayoutParams` {
        composer.`MediaBrowserCompat$CustomActionResultReceiver`(217206705)
        val tracer = removePreDrawListener.IconCompatParcelizer
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write(
                "com.bp.mobile.bpme.homelibrary.ui.theme.NoRippleTheme.rippleAlpha (Theme.kt:75)",
                ""
            )
        }
        // All four values are zero, so every call yields the same result.
        val result = `ConstraintLayout$LayoutParams`(0.0f, 0.0f, 0.0f, 0.0f)
        composer.`MediaBrowserCompat$MediaItem`()
        return result
    }
}
