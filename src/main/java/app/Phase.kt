/*
 * Three enum constants, Initial, Main and Final, with ordinals 0 to 2.
 */
package app

enum class Phase {
    Initial,
    Main,
    Final;

}
