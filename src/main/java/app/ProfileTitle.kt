/*
 * Sealed base holding a module-internal StoredName; every subclass must implement write.
 */
package app

sealed class ProfileTitle constructor(internal val storedName: StoredName) {

    abstract fun write()
}
