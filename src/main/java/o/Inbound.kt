/*
 * Closed, serializable set of four singleton states for exhaustive checks.
 */
package o

import java.io.Serializable

internal sealed class Inbound : Serializable {
    object Idle : Inbound()
    object Loading : Inbound()
    object Connected : Inbound()
    object Failed : Inbound()
}
