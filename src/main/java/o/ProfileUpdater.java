package o;

import android.content.Context;

import com.bp.mobile.bpme.aus.R;

/** The routes out of the pay-for-fuel flow (created on first use by its callers). */
public final class ProfileUpdater {
    public static ProfileUpdater instance;

    /** After the fuelling: the transaction's receipt while one is in hand, else home. */
    public final HomeRouter router = new HomeRouter();

    /** The add-payment chooser's PayPal flow. */
    public final PayPalIntentFactory intentFactory = new PayPalIntentFactory();

    private final ExitRouter exit = new ExitRouter();

    public ExitRouter exitRouter() {
        return exit;
    }

    public static final class HomeRouter {
        public void navigate(Context context, NavigationSource source) {
            app.HostActivity host = NavigationTarget.INSTANCE.host();
            if (host != null && !TransactionSession.getTransactionId().isEmpty()) {
                // the transaction-complete receipt follows the transaction until the server closes it
                host.showFragment(PaymentProcessingFragment.Companion.newInstance(), true, false, app.TransitionType.SLIDE_RIGHT);
                return;
            }
            NavigationTarget.INSTANCE.selectTab(R.id.navigation_home);
        }
    }

    /** Leaves the flow: back to the current tab's first screen. */
    public static final class ExitRouter {
        public void leave(Context context) {
            app.HostActivity host = NavigationTarget.INSTANCE.host();
            if (host != null) {
                host.resetNavigation();
            }
        }
    }
}
