package o;

import android.content.Context;

public final class OtpPresenter extends BaseOtpPresenter implements OtpViewContract {

    public OtpPresenter(Context context) {
        super(context);
        // Runs after super(context), since Java requires the superclass constructor to run first.
        AnalyticsDatabase_Impl.write(context, "");
    }

}
