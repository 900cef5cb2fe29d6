/*
 * Supplies a newly constructed `setOnRequestDisallowInterceptTouchEvent$ui_release` on every
 * invocation.
 */
package o

internal object DefaultValueFactory : () -> `setOnRequestDisallowInterceptTouchEvent$ui_release` {
    override fun invoke(): `setOnRequestDisallowInterceptTouchEvent$ui_release` {
        return `setOnRequestDisallowInterceptTouchEvent$ui_release`()
    }
}
