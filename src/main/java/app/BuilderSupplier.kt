/*
 * Marks an InstanceProvider that supplies builders, adding no members of its own.
 */
package app

interface BuilderSupplier<T> : InstanceProvider<T>
