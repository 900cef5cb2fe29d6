/*
 * Defines ten single-bit flags, flag1 through flag10, holding successive powers of two from 0x1 to
 * 0x200, and a Calculator that builds a bit mask from the marker types an element or part
 * implements. Both flagsOf overloads always begin with flag1, so their result is never zero. The
 * order of the checks does not change the result because OR is commutative.
 */
package o

object TypeFlags {
    const val flag1 = 0x000001
    const val flag2 = 0x000002
    const val flag3 = 0x000004
    const val flag4 = 0x000008
    const val flag5 = 0x000010
    const val flag6 = 0x000020
    const val flag7 = 0x000040
    const val flag8 = 0x000080
    const val flag9 = 0x000100
    const val flag10 = 0x000200


    // Combine the flag bits of every type the given object implements.
    object Calculator {
        fun flagsOf(element: Component.Element): Int {
            // A plain element gives 0x1; one that is both Flag2Element and Flag9Element gives 0x1
            // or 0x2 or 0x100 = 0x103.
            var flags = flag1
            if (element is Flag2Element) flags = flags or flag2
            if (element is Flag10Element) flags = flags or flag10
            if (element is Flag3Element) flags = flags or flag3
            if (element is Flag4Element) flags = flags or flag4
            if (element is Flag5Element) flags = flags or flag5
            // Any of the three element types sets the same flag6 bit, and matching more than one
            // still sets it only once.
            if (element is FirstFlag6Element || element is SecondFlag6Element || element is ThirdFlag6Element) flags = flags or flag6

            if (element is Flag9Element) flags = flags or flag9
            if (element is Flag7Element) flags = flags or flag7
            if (element is FirstFlag8Element || element is SecondFlag8Element || element is ThirdFlag8Element) flags = flags or flag8

            return flags
        }

        fun flagsOf(part: Component.Part): Int {
            var flags = flag1
            if (part is Flag2Part) flags = flags or flag2
            if (part is Flag3Part) flags = flags or flag3
            if (part is Flag4Part) flags = flags or flag4
            if (part is Flag5Part) flags = flags or flag5
            if (part is Flag6Part) flags = flags or flag6
            if (part is Flag7Part) flags = flags or flag7
            if (part is Flag8Part) flags = flags or flag8
            if (part is Flag9Part) flags = flags or flag9
            if (part is Flag10Part) flags = flags or flag10

            return flags
        }
    }
}
