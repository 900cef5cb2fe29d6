/*
 * Holds six mutable boolean flags, all false at start; the private constructor makes the
 * companion's instance the way to reach them.
 */
package o

class MessageFlags private constructor() {
    var active: Boolean = false
    var enabled: Boolean = false
    var loaded: Boolean = false
    var read: Boolean = false
    var visible: Boolean = false
    var write: Boolean = false

    companion object {
        val instance = MessageFlags()
    }
}
