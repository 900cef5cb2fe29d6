package app

/**
 * How a fragment enters when a host shows it. Callers spell it TransitionType or
 * TransitionAnimation (the same set of values).
 */
enum class TransitionType {
    NONE,
    SLIDE_RIGHT,
    SLIDE_UP,
    FADE,
    SIMPLE_ANIMATION
}

typealias TransitionAnimation = TransitionType
