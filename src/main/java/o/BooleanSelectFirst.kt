package o

// Merge policy that keeps the first (parent) value
internal val BooleanSelectFirst: (Boolean?, Boolean) -> Boolean? = { a, _ -> a }
