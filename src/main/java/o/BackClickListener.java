/*
 * Handles a click on the offer details toolbar's back button, which setupToolbar wires up. It logs
 * the click with a localized label, tracks an "offer_back" event, then pops the host activity's
 * back stack.
 */
package o;

import android.content.Context;
import android.view.View;
import com.bp.mobile.bpme.aus.R;

public final class BackClickListener implements View.OnClickListener {
    private BaseOfferDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment host;
        host = this.fragment;
        // getString and requireContext both throw if the fragment is no longer attached when the
        // click arrives.
        final String label = host.getString(R.string.select_your_fuel_amount_back_event);
        final Context context = host.requireContext();
        ClickEventLogger.logClick(label, context);
        AnalyticsTracker.trackEvent("offer_back");
        PreferencesScreenFragmentKt.popBackStackTo(host.requireActivity().getSupportFragmentManager(), null, -1, 0);
    }

    public BackClickListener(BaseOfferDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
