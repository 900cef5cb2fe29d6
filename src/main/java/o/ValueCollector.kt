/*
 * Merges parallel arrays into one list, picking ints or non-null strings by type code.
 */
package o

object ValueCollector {
  @JvmStatic
  fun collect(count: Int,
              types: IntArray,
              strings: Array<String?>,
              ints: IntArray): List<Any> {
    val values = ArrayList<Any>()
    for (i in 0 until count) {
      // For example, types [1,3,9], ints [7,0,0] and strings [null,"a",null] give [7,"a"]; other
      // codes are skipped.
      when (types[i]) {
        1, 2 -> values.add(ints[i])
        3, 4, 5 -> strings[i]?.let { values.add(it) }
      }
    }
    return values
  }
}
