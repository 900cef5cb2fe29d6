/*
 * Declares a marker interface that has no members to implement.
 */
package o

interface KonductorConfig
