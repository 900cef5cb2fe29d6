package o

/** Receives an integer value. */
interface IntCallback {
    /**
     * Called with each value; no range is placed on it.
     */
    fun onValue(value: Int)
}
