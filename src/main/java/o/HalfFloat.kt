/*
 * Converts between 32-bit floats and IEEE 754 half-precision bit patterns (1 sign, 5 exponent and
 * 10 mantissa bits) and orders half values. floatToHalf rebiases the exponent, rounds off the
 * dropped mantissa bits, turns overflow into infinity and turns tiny values into subnormals or
 * signed zero. toFloat reverses this exactly, because every half value fits in a float. compareTo
 * puts NaN last and compares everything else through toSortable.
 */
package o

/** A 16-bit half-precision float stored as its raw bits. */
@JvmInline
value class HalfFloat(val halfValue: Short) : Comparable<HalfFloat> {

    constructor(value: Float) : this(floatToHalf(value))

    /** Orders by value; NaN sorts after every other value and equals NaN. */
    override fun compareTo(other: HalfFloat): Int {
        val otherBits = other.halfValue
        // Magnitude bits above 0x7c00 (exponent all ones, mantissa nonzero) mean NaN.
        if ((halfValue.toInt() and 0x7fff) > 0x7c00) {
            return if ((otherBits.toInt() and 0x7fff) > 0x7c00) 0 else 1
        }
        if ((otherBits.toInt() and 0x7fff) > 0x7c00) {
            return -1
        }
        // Both zeros map to 0, so -0 and +0 compare equal.
        return toSortable(halfValue).compareTo(toSortable(otherBits))
    }

    fun toFloat(): Float {
        val bits = halfValue.toInt() and 0xffff
        val sign = bits and 0x8000
        val exponent = (bits ushr 10) and 0x1f
        val mantissa = bits and 0x3ff
        var outExponent = 255
        var outMantissa = 0
        if (exponent == 0) {
            if (mantissa != 0) {
                // Subnormal: place the mantissa under an exponent of 0.5 and subtract 0.5
                val subnormal = Float.fromBits(mantissa + 0x3F000000) - SUBNORMAL_OFFSET
                return if (sign != 0) -subnormal else subnormal
            }
            outExponent = 0
        } else {
            outMantissa = mantissa shl 13
            if (exponent == 31) {
                // Infinity or NaN; keep NaN quiet
                if (outMantissa != 0) {
                    outMantissa = outMantissa or 0x400000
                }
            } else {
                // Rebias from 15 to 127: half 1.0 (0x3C00) has exponent 15, which becomes 127,
                // giving float 1.0.
                outExponent = exponent - 15 + 127
            }
        }
        return Float.fromBits((sign shl 16) or (outExponent shl 23) or outMantissa)
    }

    override fun toString(): String {
        return toFloat().toString()
    }

    companion object {
        init {
            floatToHalf(1.0f)
            floatToHalf(-1.0f)
        }

        private val SUBNORMAL_OFFSET = Float.fromBits(0x3F000000)

        fun floatToHalf(value: Float): Short {
            val bits = value.toRawBits()
            val sign = bits ushr 31
            val exponent = (bits ushr 23) and 0xff
            val mantissa = bits and 0x7fffff
            var outExponent = 0x1f
            var outMantissa = 0
            val result: Int
            if (exponent == 0xff) {
                // Infinity or NaN
                if (mantissa != 0) {
                    // Any NaN becomes a quiet NaN that keeps its sign and drops its other payload
                    // bits.
                    outMantissa = 0x200
                }
                result = (sign shl 15) or (outExponent shl 10) or outMantissa
            } else {
                outExponent = exponent - 127 + 15
                if (outExponent >= 0x1f) {
                    // Too large: infinity
                    outExponent = 0x1f
                    result = (sign shl 15) or (outExponent shl 10) or outMantissa
                } else if (outExponent <= 0) {
                    // Subnormal or zero
                    if (outExponent >= -10) {
                        // Example: 2^-24 gives outExponent -9, so the implicit-one mantissa
                        // 0x800000 shifts right by 10 to 0x2000, and the final shift by 13 gives
                        // half bits 0x0001. If bit 0x1000, the highest dropped bit, is set, one
                        // unit is added.
                        val shifted = (mantissa or 0x800000) shr (1 - outExponent)
                        outExponent = 0
                        outMantissa = (if ((shifted and 0x1000) != 0) shifted + 0x2000 else shifted) shr 13
                    } else {
                        outExponent = 0
                    }
                    result = (sign shl 15) or (outExponent shl 10) or outMantissa
                } else {
                    outMantissa = mantissa shr 13
                    // Rounds up when the highest dropped bit is set. Adding one to the combined
                    // exponent and mantissa lets a carry roll into the exponent, up to infinity.
                    result = if ((mantissa and 0x1000) != 0) {
                        // Round up
                        (((outExponent shl 10) or outMantissa) + 1) or (sign shl 15)
                    } else {
                        (sign shl 15) or (outExponent shl 10) or outMantissa
                    }
                }
            }
            return result.toShort()
        }

        /** Maps half bits to an int whose natural order matches the float order. */
        fun toSortable(bits: Short): Int {
            // Negative halves become 0x8000 minus their bits, so -1.0 (0xBC00) maps to -0x3C00,
            // below +1.0 at 0x3C00.
            return if ((bits.toInt() and 0x8000) != 0) 0x8000 - (bits.toInt() and 0xffff) else bits.toInt() and 0xffff
        }
    }
}
