/*
 * Serializable sealed base type with no members of its own.
 */
package o

import java.io.Serializable

public sealed class InternalUseOnly : Serializable
