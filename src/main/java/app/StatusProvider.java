/*
 * Supplies an asynchronous result that carries an integer paired with a string.
 */
package app;

import kotlin.Pair;

public interface StatusProvider {
    AsyncResult<Pair<Integer, String>> getResult();
}
