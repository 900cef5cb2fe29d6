/*
 * Pairs each brand flag with its two-letter code, exposed as a Java field.
 */
package o

enum class BrandFlag(@JvmField val value: String) {
    QANTAS_FLAG("FF"),
    BP_FLAG("BP")
}
