package o;

/**
 * A payment method as the wallet's add and edit code hands it around (the card being added, CardDetails, or the
 * card being edited): a payment method's card fields (DismissAction).
 */
public class DeleteAccountCallback extends DismissAction {
}
