package o;

import io.reactivex.functions.Consumer;

/** RxJava's {@link Consumer} under the name the app's observers and error consumers in this package use. */
public interface ValueConsumer<T> extends Consumer<T> {
}
