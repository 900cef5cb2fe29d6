package o

/**
 * Declares an empty class with no members or behavior.
 */
class PullSupport
