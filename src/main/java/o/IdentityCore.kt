/*
 * Singleton object implementing IdentityMarker, with no members of its own.
 */
package o

object IdentityCore : IdentityMarker {
    init {
        ArrayList<Any>()
        ArrayList<Any>()
        ArrayList<Any>()
    }
}
