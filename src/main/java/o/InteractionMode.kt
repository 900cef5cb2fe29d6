/*
 * Closed set of three modes, ordered by declaration as enum ordinals.
 */
package o

enum class InteractionMode {
  Default,
  UserInput,
  PreventUserInput
}
