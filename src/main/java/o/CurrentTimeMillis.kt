/*
 * Supplies the current wall-clock time as a zero-argument Long function through the single
 * INSTANCE, backed by System.currentTimeMillis. The MethodReference superclass gets an owner class
 * looked up by name, and decodeOwner rebuilds that name from the companion's byte table while
 * INSTANCE is being constructed.
 */
package o

internal final class CurrentTimeMillis private constructor() :
    MethodReference(0, Class.forName(decodeOwner()), "currentTimeMillis", "currentTimeMillis()J", 0),
    kotlin.jvm.functions.Function0<kotlin.Long> {

    companion object {
        /**
         * Declared before INSTANCE so the table is already assigned when constructing INSTANCE
         * runs decodeOwner.
         */
        private var bytes: ByteArray? = byteArrayOf()

        const val CODE = 162

        @JvmField
        val INSTANCE: CurrentTimeMillis = CurrentTimeMillis()

        // Rebuilds a string from the encoded byte table into stringArray[0].
        private fun decode(offset: Byte, length: Int, startPosition: Short, stringArray: Array<Any?>) {
            val size = 16 - startPosition * 2
            var key = 106 - length * 2
            var position = 3 - offset * 3
            val data = bytes
            val buffer = ByteArray(size)
            var i = 0

            if (data == null) {
                key = size + key + 2
            }

            // Each output byte is the current key, and the key then advances by the next table
            // byte plus 2. Exactly size bytes are written before the string is built.
            while (true) {
                position++
                buffer[i] = key.toByte()
                if (++i == size) {
                    stringArray[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                key = key + data!![position] + 2
            }
        }

        private fun decodeOwner(): String {
            val offset = (bytes!![16] + 1).toByte()
            val length = offset.toInt()
            val consts = arrayOfNulls<Any>(1)
            decode(offset, length, offset.toShort(), consts)
            return consts[0] as String
        }
    }

    fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun invoke(): Long {
        return currentTime()
    }
}
