/*
 * Declares copy, indexed get, a list view of items, and add taking setApplicationConsent.
 */
package o;

import java.util.List;

public interface SessionHandle extends CIPCustomerIdentityResponseBody {
    SessionHandle copy();

    Object get(int index);

    List<?> items();

    void add(setApplicationConsent item);
}
