/*
 * Declares no members of its own; it only extends Kotlin's KFunction interface.
 */
package o;

import kotlin.reflect.KFunction;

public interface PayrollFunction extends KFunction {
}
