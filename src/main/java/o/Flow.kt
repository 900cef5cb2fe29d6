/*
 * Defines two constants, Vertical with ordinal 0 and Horizontal with ordinal 1.
 */
package o

enum class Flow {
    Vertical,
    Horizontal
}
