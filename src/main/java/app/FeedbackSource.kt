/*
 * Abstract accessors for a context, two address lines and an optional key.
 */
package app

import android.content.Context

abstract class FeedbackSource {
    abstract fun context(): Context

    abstract fun firstLine(): AddressLine

    abstract fun secondLine(): AddressLine

    abstract fun key(): String?
}
