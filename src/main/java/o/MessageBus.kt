package o

import io.reactivex.subjects.BehaviorSubject

object MessageBus {

    /**
     * Subject used to emit the messages.
     */
    private var messages: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create()

    init {
        // Registration happens once, when the object is first used, before any post.
        SubjectRegistry.register(MessagePairSource(messages))
    }

    /**
     * Send a message with the provided content and description.
     * If the message or the description is null, an empty string is used instead.
     *
     * @param msg the message
     * @param desc the description of the message
     */
    @JvmStatic
    fun post(msg: String?, desc: String?) {
        val message: String = msg ?: ""
        val description: String = desc ?: ""
        // A BehaviorSubject replays the latest pair to each new subscriber, so a late subscriber
        // still gets the last message.
        messages.onNext(Pair(message, description))
    }
}
