/*
 * Returns a long from the previous value, a velocity, a StepAnimator and a step count.
 */
package o;

public interface ValueProvider {
  long provide(long lastValue, float velocity, StepAnimator animator, int numSteps);
}
