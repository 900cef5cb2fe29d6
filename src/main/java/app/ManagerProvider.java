package app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The pay-for-fuel screens' managers, created on first use: the dialog manager (the main screen's app bar and
 * the screens it shows on top), the network check and the mobile-wallet signer.
 */
public class ManagerProvider {
    public static ManagerProvider instance;

    public final DialogManager dialogManager = new DialogManager();
    public final NetworkCheck isConnectedNetwork = new NetworkCheck();
    public final PayForFuel payForFuel = new PayForFuel();

    private static Activity activity() {
        return o.NavigationTarget.INSTANCE.activity();
    }

    /** The main screen's app bar and the screens shown on top of the current one. */
    public static class DialogManager {
        private OnDialogClickListener listener;
        private Fragment shown;

        public void setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
        }

        public OnDialogClickListener getOnDialogClickListener() {
            return listener;
        }

        /** The app bar without a screen's title or back icon. */
        public void resetActionBar() {
            if (activity() instanceof androidx.appcompat.app.AppCompatActivity) {
                androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) activity()).getSupportActionBar();
                if (bar != null) {
                    bar.setTitle("");
                    bar.setDisplayHomeAsUpEnabled(false);
                }
            }
        }

        /** The app bar's title, navigation icon (its tap runs onNavigation), background and own layout (0: none). */
        public void setActionBarContent(String title, int icon, int background, Function0<Unit> onNavigation, int layout) {
            if (activity() instanceof o.ToolbarHost) {
                View.OnClickListener click = onNavigation == null ? null : v -> onNavigation.invoke();
                ((o.ToolbarHost) activity()).setupToolbar(title, icon, background, click, layout);
            }
        }

        /** Shows the fragment on top of the current screen (back returns to it). */
        public void showDialogFragment(Fragment fragment, boolean addToBackStack, boolean replace, TransitionType transition) {
            if (activity() instanceof HostActivity) {
                shown = fragment;
                ((HostActivity) activity()).showFragment(fragment, addToBackStack, replace, transition);
            }
        }

        /** Whether the fragment it showed last is still showing. */
        public boolean isDialogOpen() {
            return shown != null && shown.isAdded() && !shown.isRemoving();
        }
    }

    /** Whether the device is online. */
    public static class NetworkCheck {
        public boolean isNetworkAvailable(Context context) {
            return o.NetworkUtils.isNetworkAvailable(context);
        }
    }

    /**
     * The mobile wallet that signs a payment's details (a payload the pump's terminal trusts). No mobile wallet
     * is set up in this app: the signer answers that it could not sign (false, no payload).
     */
    public static class PayForFuel {
        public void updateReceipt(Fragment fragment, FragmentActivity activity, String data, Function2<Boolean, String, Unit> callback) {
            callback.invoke(false, "");
        }
    }
}
