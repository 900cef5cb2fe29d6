package o;

public final class ReceiptsErrorConsumer implements DeleteAccountResponse {
    public static final ReceiptsErrorConsumer INSTANCE = new ReceiptsErrorConsumer();

    private ReceiptsErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        obj = (Throwable)obj;
    }
}
