/*
 * Reports a user session, either synchronously or as a single asynchronous check.
 */
package o;

import io.reactivex.Single;

public interface UserSessionSource {
    Single<Boolean> checkSession();

    boolean hasSession();
}
