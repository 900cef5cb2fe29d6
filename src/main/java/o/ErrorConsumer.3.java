package o;

/**
 * Singleton consumer that drops the throwable and only calls ErrorNotifier.notifyError.
 */
public final class ErrorConsumer implements ValueConsumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ErrorNotifier.notifyError();
    }
}
