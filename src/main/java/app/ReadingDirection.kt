/*
 * Two enum constants, Ltr and Rtl, with ordinals 0 and 1.
 */
package app

enum class ReadingDirection {
    Ltr,
    Rtl;

}
