/*
 * Interface extending Marker2 that exposes a client, affiliations, a card list and an enabled
 * flag, plus a method returning a setEncoding for a given shipping value.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface setEncoding
extends Marker2 {
    public setEncoding withTransactionShipping(setTransactionShipping shipping);

    public BraintreeSharedPreferences IconCompatParcelizer();

    public Collection<setAffiliation> getAffiliations();

    public List<CardClientExtended> read();

    public getHttpClient getClient();

    public boolean isEnabled();
}
