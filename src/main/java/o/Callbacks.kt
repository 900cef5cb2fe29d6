/*
 * Holds an optional close handler that receives a value of type T.
 */
package o

data class Callbacks<T>(val onClose: ((T) -> Unit)? = null)
