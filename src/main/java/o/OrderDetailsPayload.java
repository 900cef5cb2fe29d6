/*
 * Returns a freshly built payload on every call, made from four fixed string literals.
 */
package o;

public final class OrderDetailsPayload extends getOrderDetails {
    @Override
    public final Payload$CancelVerificationBpCard getPayload() {
        return new Payload$CancelVerificationBpCard("android-client-sdk", "5.0.0", "android-client-sdk", "5.0.0");
    }
}
