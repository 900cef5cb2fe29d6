/*
 * A Consumer that ignores the value it receives and passes the splash screen activity captured at
 * construction to SplashScreenActivity.handleSplashFailure.
 */
package app;

import com.bp.mobile.bpme.SplashScreenActivity;
import io.reactivex.functions.Consumer;

public final class SplashErrorConsumer implements Consumer {
    private SplashScreenActivity activity;

    public SplashErrorConsumer(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        SplashScreenActivity this$0 = this.activity;
        SplashScreenActivity.handleSplashFailure(this$0);
    }
}
