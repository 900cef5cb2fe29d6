package o;

import android.content.Context;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    private BaseOfferDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment host;
        host = this.fragment;
        final String label = host.getString(2131886341);
        final Context context = host.requireContext();
        ClickEventLogger.logClick(label, context);
        AnalyticsTracker.trackEvent("offer_back");
        PreferencesScreenFragmentKt.IconCompatParcelizer(host.requireActivity().getSupportFragmentManager(), null, -1, 0);
    }

    public BackClickListener(BaseOfferDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
