/*
 * Singleton ThreadFactory that names every thread it creates "AssetPackBackgroundExecutor". Other
 * thread attributes come from the Thread constructor's defaults.
 */
package o;

import java.util.concurrent.ThreadFactory;

public final class PaymentInstrument implements ThreadFactory {
    public static final PaymentInstrument INSTANCE = new PaymentInstrument();

    private PaymentInstrument() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
