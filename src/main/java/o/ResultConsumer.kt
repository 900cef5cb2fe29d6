package o

/** A handler of one result of any type: RxJava's Consumer, as the app's result handlers implement it. */
interface ResultConsumer : io.reactivex.functions.Consumer<Any?>
