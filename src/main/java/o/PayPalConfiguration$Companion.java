package o;

/**
 * The type that {@link SettingsProvider} extends and hands on as its delegate; it declares no members.
 */
public interface PayPalConfiguration$Companion {
}
