/*
 * Holds a mutable pair of doubles as real and imaginary parts.
 */
package o

data class ComplexDouble(var _real: Double, var _imaginary: Double)
