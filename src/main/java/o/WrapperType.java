/*
 * Runnable that, when run, reads the current value from the AppServices singleton's store and
 * hands it to the callback given at construction. The singleton is created on the first run if
 * none exists yet.
 */
package o;

public final class WrapperType implements Runnable {
    private VisitorIDVariantSerializer callback;

    @Override
    public final void run() {
        VisitorIDVariantSerializer callback = this.callback;
        AnalyticsDatabase_Impl.checkNotNullParameter(callback, "");
        if (AppServices.instance == null) {
            AppServices.instance = new AppServices();
        }
        String value = AppServices.instance.store.getValue();
        // The store's value is checked for null before it reaches the callback.
        AnalyticsDatabase_Impl.checkNotNullExpressionValue(value, "");
        callback.onValue(value);
    }

    public WrapperType(VisitorIDVariantSerializer callback1) {
        this.callback = callback1;
    }

}
