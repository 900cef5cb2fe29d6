package o;

import io.reactivex.functions.Function;

/**
 * RxJava's {@link Function} under the name the app's mapping steps implement (account deletion, profile status,
 * receipts, ...); an interface rather than a Kotlin typealias so that Java can name it.
 */
public interface DeleteAccountResponse$UserResponse<T, R> extends Function<T, R> {
}
