package app

import java.util.concurrent.CopyOnWriteArrayList

/** What happens to the signed-in session. */
enum class SessionEvent {
    LOGIN_SUCCESS,
    LOGOUT_START,
    LOGOUT_SUCCESS
}

/** Hands session events to whoever listens (the screens that follow the session). */
object SessionEvents {

    @JvmField
    val dispatcher = Dispatcher()

    class Dispatcher {
        private val listeners = CopyOnWriteArrayList<(SessionEvent) -> Unit>()

        fun addListener(listener: (SessionEvent) -> Unit) {
            listeners.add(listener)
        }

        fun removeListener(listener: (SessionEvent) -> Unit) {
            listeners.remove(listener)
        }

        fun dispatch(event: SessionEvent) {
            listeners.forEach { it(event) }
        }
    }
}
