package o

 /**
  * holder is either the value itself or a Failed marker. Closed extends Failed, so a closed
  * instance is also not a success.
  */
 inline class DataBufferResponse<out T> @PublishedApi internal constructor(
  @PublishedApi
  internal val holder: Any?
) {
  /**
   * Returns `true` if this instance holds a value.
   */
  public val isSuccess: Boolean get() = holder !is Failed

  /**
   * Returns `true` if this instance of [DataBufferResponse] is closed.
   */
  public val isClosed: Boolean get() = holder is Closed

  /**
   * Returns the held value, or `null` if this instance is a failure (closed or not).
   */
  @Suppress("UNCHECKED_CAST", "UNUSED")
  public fun getOrNull(): T? =
    when {
      holder is Failed -> null
      else -> holder as T
    }

  /**
   * Returns the held value.
   *
   * If this instance is closed with a non-null cause, that cause is thrown.
   * Any other failure throws [IllegalStateException].
   */
  @Suppress("UNCHECKED_CAST", "UNUSED")
  public fun getOrThrow(): T =
    when {
      holder is Failed -> throw when {
          // A Closed with a null cause falls through to IllegalStateException, the same as a plain
          // failure.
          holder is Closed && holder.cause != null -> holder.cause
          else -> IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $holder")
        }

      else -> holder as T
    }

  /**
   * Returns the cause if this instance is closed, or `null` otherwise.
   */
  public fun exceptionOrNull(): Throwable? =
    when {
      // A plain failure returns null here, as does a Closed without a cause.
      holder is Closed -> holder.cause
      else -> null
    }

  /**
   * Returns a string describing this instance of [DataBufferResponse].
   * - For closed instances it is "Closed(cause)"
   * - For all other instances it is "Value(holder)"
   */
  public override fun toString(): String =
    when (holder) {
      is Closed -> holder.toString() // Closed
      else -> "Value($holder)" // Value
    }

  @Suppress("UNCHECKED_CAST")
  public companion object {
    /**
     * Returns an instance that encapsulates the given [value] as successful value.
     */
    public fun <T> success(value: T): DataBufferResponse<T> =
      DataBufferResponse(value)

    /**
     * Returns an instance that represents a failure and has no value.
     */
    public fun <T> failure(): DataBufferResponse<T> =
      DataBufferResponse(_failure)

    /**
     * Returns an instance that encapsulates the given [cause] as a cause of channel closure.
     *
     * A `null` [cause] means the channel was closed without an error.
     */
    public fun <T> closed(cause: Throwable?): DataBufferResponse<T> =
      DataBufferResponse(Closed(cause))

    /**
     * Every failure() result shares this one Failed instance.
     */
    private val _failure = Failed()
  }

  internal open class Failed  {
    override fun toString(): String = "Failed"
  }

  internal class Closed(@JvmField val cause: Throwable?): Failed() {
    override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
    /**
     * hashCode on a null cause gives 0, which keeps two cause-less Closed instances consistent
     * with equals.
     */
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Closed($cause)"
  }
}
