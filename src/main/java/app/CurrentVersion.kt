/*
 * Supplies a fixed Version, building a new instance on each call.
 */
package app

internal object CurrentVersion {
    @JvmStatic
    public fun get(): Version =
        Version(1, 7, 21)
}
