/*
 * Singleton callback that treats its argument as a Throwable and then calls ErrorHandler.handle
 * without passing it on.
 */
package o;

public final class StringSerializer implements DeleteAccountResponse {
    public static final StringSerializer INSTANCE = new StringSerializer();

    private StringSerializer() {
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a Throwable throws ClassCastException here.
        Throwable throwable = (Throwable) obj;
        ErrorHandler.handle();
    }
}
