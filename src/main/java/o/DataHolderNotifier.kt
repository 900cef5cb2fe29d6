/*
 * Runs a handler for an undelivered element and folds any exception it throws into an accumulated
 * UndeliveredElementException, so several failures can be reported as one. Handler adapts this to
 * a one-argument callback, starting with no prior exception.
 */
package o

import kotlinx.coroutines.internal.UndeliveredElementException

public object DataHolderNotifier {
  @JvmStatic
  public fun <E> callUndeliveredElement(
      function: (E) -> Unit,
      element: E,
      undeliveredElementException: UndeliveredElementException?
  ): UndeliveredElementException? {
    return try {
      function(element)
      undeliveredElementException
    } catch (ex: Throwable) {
      // A fresh exception wraps ex when nothing has been accumulated yet, or when ex is already
      // the accumulated exception's cause.
      if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
        UndeliveredElementException("Exception in undelivered element handler for $element", ex)
      } else {
        if (undeliveredElementException !== ex) {
          // The identity check above avoids self-suppression, which addSuppressed rejects with
          // IllegalArgumentException.
          undeliveredElementException.addSuppressed(ex)
        }
        undeliveredElementException
      }
    }
  }

  public class Handler(private val function: (Any?) -> Unit, private val element: Any?, private val callback: AvailabilityCallback) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
      // Hands the element to the function and reports any failure of it to the callback.
      val exception = callUndeliveredElement(function, element, null)
      if (exception != null) {
        ExceptionReporter.report(callback, exception)
      }
    }
  }
}
