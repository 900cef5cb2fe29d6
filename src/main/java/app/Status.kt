/*
 * Two-value sealed flag, so a when over Enabled and Disabled needs no else branch.
 */
package app

sealed class Status {
    object Enabled : Status()

    object Disabled : Status()
}
