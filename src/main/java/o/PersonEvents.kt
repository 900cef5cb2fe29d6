/*
 * Gives every caller the same PublishSubject, which delivers Person events only to subscribers
 * present at emission.
 */
package o

import io.reactivex.subjects.PublishSubject

object PersonEvents {
    private var publisher: PublishSubject<Person> = PublishSubject.create()

    @JvmStatic
    fun getPublisher(): PublishSubject<Person> {
        return publisher
    }

}
