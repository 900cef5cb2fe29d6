/*
 * Open holder of one mutable Double that starts at 1.0 unless given.
 */
package o

open class DoubleHolder(
  @JvmField var value: Double = 1.0
) : ValueHolder()
