/*
 * Finds a KMS client for a given string in a shared registry and returns the first one whose
 * doesSupport accepts it.
 */
package o;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KmsClients {
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so changes to the list during a lookup do not
     * disturb it.
     */
    private static final CopyOnWriteArrayList<KmsClient> clients = new CopyOnWriteArrayList<>();

    public static KmsClient getKmsClient(String str) throws GeneralSecurityException {
        Iterator<KmsClient> it = clients.iterator();
        while (it.hasNext()) {
            KmsClient kmsClient = it.next();
            if (kmsClient.doesSupport(str)) {
                return kmsClient;
            }
        }
        // With no match, including when the list is empty, a GeneralSecurityException naming the
        // string is thrown.
        StringBuilder stringBuilder = new StringBuilder("No KMS client does support: ");
        stringBuilder.append(str);
        throw new GeneralSecurityException(stringBuilder.toString());
    }
}
