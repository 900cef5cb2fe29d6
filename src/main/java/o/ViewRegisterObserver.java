/*
 * Records one generator's rendered result. The view is kept only when both it and its inner view
 * are non-null; the generator is then marked finished, and an acknowledgement is emitted so the
 * completion check runs.
 */
package o;

final class ViewRegisterObserver extends NamedObserver {
    private ViewLoadObserver loadObserver;
    private ViewGenerator greeting;

    ViewRegisterObserver(ViewLoadObserver loadObserver, String tag, ViewGenerator greeting) {
        super(tag);
        this.loadObserver = loadObserver;
        this.greeting = greeting;
    }

    @Override
    public final void onNext(Object obj) {
        GeneratedView view = (GeneratedView) obj;
        if (!(view == null || view.getView() == null)) {
            this.loadObserver.viewSet.add(view);
        }
        // Set even when no view was kept, and set before the signal, so the completion check sees
        // it.
        this.loadObserver.results.put(this.greeting, Boolean.TRUE);
        this.loadObserver.acknowledged.emit(new Object());
    }
}
