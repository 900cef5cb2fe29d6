package auth

/** Told when a sign-in timeout runs out; TimeoutManager holds one at a time. */
interface TimeoutListener

/** The callback type TimeoutManager is handed out as (its callers call no member of it). */
interface ParseCallback
