/*
 * Declares a Closeable store of getPreferredUsername items looked up by
 * getPaymentAccountIdFromCreditCardUri keys, with single and bulk writes, key lookup, key listing,
 * counting, deletion and a per-key long lastTouch value.
 */
package o;

import java.io.Closeable;

public interface EventStore extends Closeable {
    long insert(getPaymentAccountIdFromCreditCardUri key);

    int count();

    getPreferredUsername append(getPaymentAccountIdFromCreditCardUri key, setUniqueCardId other);

    void updateAll(Iterable<getPreferredUsername> items);

    boolean delete(getPaymentAccountIdFromCreditCardUri key);

    Iterable<getPreferredUsername> find(getPaymentAccountIdFromCreditCardUri key);

    void touch(getPaymentAccountIdFromCreditCardUri key, long lastTouch);

    Iterable<getPaymentAccountIdFromCreditCardUri> keys();

    void insertAll(Iterable<getPreferredUsername> items);
}
