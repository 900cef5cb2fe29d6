/*
 * Open internal subclass of BaseEntry that adds no members of its own.
 */
package o

internal open class DefaultEntry : BaseEntry()
