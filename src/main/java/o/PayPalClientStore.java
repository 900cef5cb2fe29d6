/*
 * Keyed lookup of clients by tree-node reference, plus an emptiness check and a full listing.
 */
package o;

import java.util.Collection;

public interface PayPalClientStore extends PaymentStore {
   boolean hasClients();

   PayPalClient getClient(TreeNodeRef key);

   Collection<PayPalClient> getAllClients();
}
