/*
 * Combines an array of Completables into one that completes only after every source has completed
 * and fails on the first error, disposing all the others when it does. Each source is subscribed
 * in array order with a single shared AmbObserver. That observer's integer value counts the
 * completions still owed, and the once flag lets only one terminal event reach downstream.
 */
package o;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableAmbArray extends Completable
{
    private CompletableSource[] sources;
    
    public CompletableAmbArray(final CompletableSource[] sources) {
        this.sources = sources;
    }
    
    @Override
    public final void subscribeActual(final CompletableObserver completableObserver) {
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        final AtomicBoolean once = new AtomicBoolean();
        // The extra count keeps completion back until every source has been subscribed
        final AmbObserver ambObserver = new AmbObserver(completableObserver, once, compositeDisposable, this.sources.length + 1);
        completableObserver.onSubscribe(compositeDisposable);
        for (final CompletableSource completableSource : this.sources) {
            // Stops subscribing further sources once an earlier one failed synchronously or the
            // downstream disposed.
            if (compositeDisposable.isDisposed()) {
                return;
            }
            // A null element disposes the sources already subscribed and fails the whole
            // Completable with a NullPointerException.
            if (completableSource == null) {
                compositeDisposable.dispose();
                ambObserver.onError(new NullPointerException("A completable source is null"));
                return;
            }
            completableSource.subscribe(ambObserver);
        }
        // Releases the extra count. For example, with two sources the count starts at 3, each
        // source's completion lowers it by one, and this call makes it 0. With an empty array it
        // goes from 1 to 0 and completes at once.
        ambObserver.onComplete();
    }
    
    static final class AmbObserver extends AtomicInteger implements CompletableObserver
    {
        private CompletableObserver downstream;
        private AtomicBoolean once;
        private CompositeDisposable set;
        
        AmbObserver(final CompletableObserver downstream, final AtomicBoolean once, final CompositeDisposable set, final int n) {
            this.downstream = downstream;
            this.once = once;
            this.set = set;
            this.lazySet(n);
        }
        
        @Override
        public final void onComplete() {
            // Downstream completes only when the last outstanding count is released and no error
            // has already claimed the once flag.
            if (this.decrementAndGet() == 0 && this.once.compareAndSet(false, true)) {
                this.downstream.onComplete();
            }
        }
        
        @Override
        public final void onError(final Throwable t) {
            // Every error, even a late one, disposes all sources. Only the first terminal event
            // reaches downstream, and any later error goes to RxJavaPlugins.
            this.set.dispose();
            if (this.once.compareAndSet(false, true)) {
                this.downstream.onError(t);
                return;
            }
            RxJavaPlugins.onError(t);
        }
        
        @Override
        public final void onSubscribe(final Disposable disposable) {
            this.set.add(disposable);
        }
    }
}
