/*
 * Contract for a source of card clients that also carries shared preferences, request codes and
 * validation.
 */
package o;

import java.util.List;

public interface CardSource extends BraintreeSharedPreferences, RequestCodeSource, Validatable<CardSource> {
    /**
     * @return the card clients
     */
    List<CardClientExtended> getCardClients();

    boolean isVolumeInfoAvailable();
}
