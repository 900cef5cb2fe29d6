/*
 * Four policy constants with no fields or behaviour of their own.
 */
package core;

public enum ExistingPolicy {

    REPLACE,

    KEEP,
    APPEND,

    APPEND_OR_REPLACE
}
