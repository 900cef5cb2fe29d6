/*
 * Supplies a float value, a mapping for float values and an enabled flag.
 */
package app;

public interface FloatValueSource {
   float getValue();

   float map(float value);

   boolean isEnabled();
}
