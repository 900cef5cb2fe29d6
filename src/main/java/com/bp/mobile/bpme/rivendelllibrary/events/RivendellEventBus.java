package com.bp.mobile.bpme.rivendelllibrary.events;

import com.bp.mobile.bpme.commonlibrary.core.model.EnrolmentEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The rewards library's events: the enrolment's progress, posted by the enrolment service to the screens. */
public final class RivendellEventBus {
    private static final RivendellEventBus INSTANCE = new RivendellEventBus();
    private final Channel<EnrolmentEvent> enrolmentEvents = new Channel<>();

    public static RivendellEventBus getInstance() {
        return INSTANCE;
    }

    public Channel<EnrolmentEvent> getEnrolmentEvents() {
        return enrolmentEvents;
    }

    /** Events of one kind: what is posted goes to those observing at that time. */
    public static final class Channel<T> {
        private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

        public void post(T event) {
            subject.onNext(event);
        }

        public Observable<T> observe() {
            return subject;
        }
    }
}
