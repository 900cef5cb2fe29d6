package app;

import io.reactivex.subjects.Subject;

/** The bus of mobile payment session states; after "update required" its subject is replaced by a new one. */
public final class SessionStatusBus {
    private static final SessionStatusBus INSTANCE = new SessionStatusBus();

    /** The current subject (null only while it is being replaced). */
    public Subject<String> write = SessionStatusSubject.create();

    public static SessionStatusBus getInstance() {
        return INSTANCE;
    }
}
