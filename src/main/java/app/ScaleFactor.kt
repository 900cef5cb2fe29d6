/*
 * Wraps one Long that packs two Float scales: the high 32 bits hold the x scale's bit pattern and
 * the low 32 bits hold the y scale's. The companion decodes each half and rejects the all-NaN
 * UNSPECIFIED pattern, while equality and hashing use the raw bits.
 */
package app

class ScaleFactor {
    @JvmField
    var packedValue: Long = 0

    /**
     * Rounds each scale to one decimal by multiplying by 10, truncating, and adding one when the
     * remainder is at least 0.5. For example, 1.26 becomes 12.6, then 12, then 13, and prints as
     * 1.3. Throws if the value is UNSPECIFIED.
     */
    override fun toString(): String {
        val value = packedValue
        val sb = StringBuilder().append("ScaleFactor(")
        val f = scaleX(value) * 10.0f
        var roundToInt = f.toInt()
        if (f - roundToInt >= 0.5f) {
            roundToInt++
        }
        val sb2 = sb.append(roundToInt / 10.0f).append(", ")
        val f2 = scaleY(value) * 10.0f
        var roundToInt2 = f2.toInt()
        if (f2 - roundToInt2 >= 0.5f) {
            roundToInt2++
        }
        return sb2.append(roundToInt2 / 10.0f).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        val value = packedValue
        if (other !is ScaleFactor) {
            return false
        }
        return value == other.packedValue
    }

    override fun hashCode(): Int {
        return packedValue.hashCode()
    }

    companion object {

        // Both halves hold NaN: the scale factor has not been set
        @JvmField
        var UNSPECIFIED: Long = (Float.NaN.toBits().toLong() shl 32) or (Float.NaN.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun scaleX(value: Long): Float {
            if (value == UNSPECIFIED) {
                throw IllegalStateException("ScaleFactor is unspecified".toString())
            }
            // The shift brings the high half down, and toInt keeps those 32 bits as the x scale's
            // float bits.
            return Float.fromBits((value shr 32).toInt())
        }

        @JvmStatic
        fun scaleY(value: Long): Float {
            if (value == UNSPECIFIED) {
                throw IllegalStateException("ScaleFactor is unspecified".toString())
            }
            return Float.fromBits(value.toInt())
        }

        @JvmStatic
        fun create(value: Long): Long {
            return value
        }
    }
}
