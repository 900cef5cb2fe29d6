/*
 * Declares an interface with no calls or members of its own.
 */
package o

interface ProfileResetApi
