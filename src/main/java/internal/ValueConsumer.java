package internal;

import io.reactivex.functions.Consumer;

/** RxJava's Consumer under the name the payments calls' Java lambdas use (mbasslibrary/model/NetworkExtensionKt*). */
public interface ValueConsumer<T> extends Consumer<T> {
}
