package auth

import java.lang.ref.WeakReference

/** Told when a sign-in timeout runs out; TimeoutManager holds one at a time. */
interface TimeoutListener

/** What TimeoutManager is to its callers: a callback of the sign-in flow. */
interface ParseCallback

/** TimeoutManager holds its listener weakly, so a pending timer keeps no screen alive. */
typealias ValueHolder<T> = WeakReference<T>
