/*
 * Adds a delegate accessor and an enabled flag to the interface it extends.
 */
package o;

public interface SettingsProvider extends PayPalConfiguration$Companion
{
    PayPalConfiguration$Companion getDelegate();

    boolean isEnabled();
}
