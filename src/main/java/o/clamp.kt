/*
 * Maps a setVerticalGap value by runtime type to a getTopSortedChildren result, with separate read
 * and write directions.
 */
package o

internal object clamp {

    /**
     * Each of the four matched types gets getTopSortedChildren.read(), and any other type yields
     * null.
     */
    @JvmStatic
    fun readChild(value: setVerticalGap): `CameraUseCaseAdapter$CameraException`<startInterceptRequestLayout>? {
        return when (value) {
            is setPivotX.write -> getTopSortedChildren.read()
            is setMaxElementsWrap.write -> getTopSortedChildren.read()
            is setPaddingRight.RemoteActionCompatParcelizer -> getTopSortedChildren.read()
            is setLastVerticalBias.RemoteActionCompatParcelizer -> getTopSortedChildren.read()
            else -> null
        }
    }

    /**
     * Differs from readChild only for setPaddingRight.RemoteActionCompatParcelizer, which gets
     * `MediaBrowserCompat$CustomActionResultReceiver`(). The other matched types get
     * RemoteActionCompatParcelizer(), and unmatched types null.
     */
    @JvmStatic
    fun writeChild(value: setVerticalGap): `CameraUseCaseAdapter$CameraException`<startInterceptRequestLayout>? {
        return when (value) {
            is setPivotX.write -> getTopSortedChildren.RemoteActionCompatParcelizer()
            is setMaxElementsWrap.write -> getTopSortedChildren.RemoteActionCompatParcelizer()
            is setPaddingRight.RemoteActionCompatParcelizer -> getTopSortedChildren.`MediaBrowserCompat$CustomActionResultReceiver`()
            is setLastVerticalBias.RemoteActionCompatParcelizer -> getTopSortedChildren.RemoteActionCompatParcelizer()
            else -> null
        }
    }
}
