/*
 * Tests whether an IntegrationConfig candidate applies and ranks it by priority.
 */
package o;

public interface ConfigMatcher {
  boolean matches(IntegrationConfig candidate);

  int priority(IntegrationConfig candidate);
}
