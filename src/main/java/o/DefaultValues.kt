/*
 * defaultValue is built once by onRequestChildRectangleOnScreen, from
 * performClickableSpanAction.INSTANCE (cast) and DefaultValueFactory.
 */
package o

@Suppress("UNCHECKED_CAST")
val defaultValue: getNoBackupFilesDir<`setOnRequestDisallowInterceptTouchEvent$ui_release`> =
    onRequestChildRectangleOnScreen(
        performClickableSpanAction.INSTANCE as `lambda$callbackFailAsync$1$androidx_core_content_res_ResourcesCompat$FontCallback`<`setOnRequestDisallowInterceptTouchEvent$ui_release`>,
        DefaultValueFactory
    )
