/*
 * Stateless singleton list callback that ignores the list it receives and only calls
 * ListReceivedAction.perform().
 */
package o;

import java.util.List;

public final class ListCallbackNoop implements FuelReceiptPropertiesAdditionalData {
    public static final ListCallbackNoop INSTANCE = new ListCallbackNoop();

    private ListCallbackNoop() {
    }

    @Override
    public final void onListReceived(List list) {
        ListReceivedAction.perform();
    }
}
