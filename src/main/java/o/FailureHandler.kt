/*
 * Consumer that ignores the throwable and calls handleFailure with its context.
 */
package o

import android.content.Context

class FailureHandler(private val context: Context): ValueConsumer<Throwable> {
    override fun accept(error: Throwable?) {
        handleFailure(context)
    }
}
