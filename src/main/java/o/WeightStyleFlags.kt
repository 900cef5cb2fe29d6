/*
 * Wraps an int in an inline value class and provides helpers that test and name it: 0 is None, 1
 * is All, 2 is Weight, 3 is Style and any other value is Invalid.
 */
package o

@kotlin.jvm.JvmInline
public value class WeightStyleFlags private constructor(val value: Int) {
    override fun toString(): String = describe(value = value)

    public companion object {
        public fun of(value: Int): WeightStyleFlags = WeightStyleFlags(value = value)

        public fun allValue(): Int = ALL

        // ALL counts as both weight and style; for example, 1 and 2 give true and 3 gives false.
        public fun isAllOrWeight(value: Int): Boolean = value == ALL || value == WEIGHT

        public fun isAllOrStyle(value: Int): Boolean = value == ALL || value == STYLE

        public fun describe(value: Int): String {
            return when (value) {
                none -> "None"
                ALL -> "All"
                WEIGHT -> "Weight"
                STYLE -> "Style"
                else -> "Invalid"
            }
        }

        public fun hashOf(value: Int): Int = value.hashCode()

        public fun sameValue(First: Int, Second: Int): Boolean = First == Second

        private const val ALL: Int = 1

        public val WEIGHT: Int = 2

        public val none: Int = 0

        public val STYLE: Int = 3
    }
}
