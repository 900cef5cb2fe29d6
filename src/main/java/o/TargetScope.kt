package o

/** The scope that a [ScopedAction] runs in; nothing calls a member of it. */
interface TargetScope
