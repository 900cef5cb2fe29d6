package o;

/**
 * The device condition that {@code BiometricPrompt$ResetCallbackObserver} implements; it declares no members.
 */
public interface DeviceCondition {
}
