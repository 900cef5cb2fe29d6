package app;

import com.bp.mobile.bpme.SplashScreenActivity;

public final class SplashErrorConsumer implements ValueConsumer {
    private SplashScreenActivity activity;

    public SplashErrorConsumer(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override // app.ValueConsumer
    public final void accept(Object obj) {
        SplashScreenActivity this$0 = this.activity;
        SplashScreenActivity.handleSplashFailure(this$0);
    }
}
