/*
 * Interface that extends getRegulationEnvironment and declares no members of its own.
 */
package o;

public interface AuthenticationInsight extends getRegulationEnvironment {
}
