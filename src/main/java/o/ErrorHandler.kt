/*
 * Consumer that ignores the throwable and calls handleError with its context.
 */
package o

import android.content.Context

class ErrorHandler(private val context: Context): ValueConsumer<Throwable> {
    override fun accept(error: Throwable?) {
        handleError(context)
    }
}
