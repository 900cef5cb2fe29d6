/*
 * Two-state value naming whether something is shown or hidden.
 */
package o

public enum class DisplayState {
    Shown,
    Hidden
}
