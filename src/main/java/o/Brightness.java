/*
 * Gives a first and a second float value, each either plainly or for a given BrightnessRange.
 */
package o;

public interface Brightness
{
    float firstValue();
    
    float firstValue(final BrightnessRange range);
    
    float secondValue();
    
    float secondValue(final BrightnessRange range);
}
