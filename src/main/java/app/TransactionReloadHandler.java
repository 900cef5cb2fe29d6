/*
 * Singleton list handler that ignores the list it receives and reloads the transaction history.
 */
package app;

import java.util.List;

public final class TransactionReloadHandler implements ListHandler {
    public static final TransactionReloadHandler INSTANCE = new TransactionReloadHandler();

    private TransactionReloadHandler() {
    }

    @Override
    public final void handle(List list) {
        TransactionHistory.reload();
    }
}
