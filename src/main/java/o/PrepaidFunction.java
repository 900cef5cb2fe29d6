/*
 * Interface joining AmexMembership with Kotlin's two-argument Function2; it adds no members.
 */
package o;

import kotlin.jvm.functions.Function2;

public interface PrepaidFunction extends AmexMembership, Function2 {
}
