/*
 * Declares an enabled check, init, clear and an Observable stream of results holding
 * message-center item lists.
 */
package o;

import io.reactivex.Observable;

import java.util.List;

public interface MessageManagerFactoryProvider {
    boolean isEnabled();

    void clear();

    Observable<Result<List<MessageCenterItem>>> observeItems();

    void init();
}
