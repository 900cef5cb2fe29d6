package app

import io.reactivex.functions.Consumer

/**
 * An Rx consumer of untyped values (the app's name for RxJava's Consumer<Object>).
 */
fun interface ValueConsumer : Consumer<Any?>
