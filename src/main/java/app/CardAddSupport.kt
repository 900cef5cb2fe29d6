package app

import android.content.Context

/** RxJava 2's Consumer under the name the wallet's card-add result handler (app/CardAddResultHandler.java) implements. */
interface ValueHandler<T> : io.reactivex.functions.Consumer<T>

/**
 * The wallet's card list as the card-add step tells it of its result (app/CardAddResultHandler.java); written from
 * its call.
 */
interface CardCache {
    /** A card was added that still waits for its verification. */
    fun onUnverifiedCardAdded(context: Context)
}
