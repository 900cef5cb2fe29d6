package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi;

/**
 * The card edit screen's holder of the app's settings and of the main screen's navigation. Created lazily by its
 * callers ({@code if (AppComponent.instance == null) AppComponent.instance = new AppComponent()}).
 */
public final class AppComponent {
    public static AppComponent instance;

    public final Settings settings = new Settings();
    public final Navigation navigation = new Navigation();

    /** The payment cards linked to the rewards card (app/LinkedCardsPresenter.java): their calls, the member's
     * card, the error dialog. */
    public final app.CardsRepository cardsRepository = new app.CardsRepository();
    public final app.CardSession session = new app.CardSession();
    public final app.ErrorNotifier errorNotifier = new app.ErrorNotifier();

    /** The app's settings as the card edit screen reads them. */
    public static final class Settings {
        /**
         * Whether a payment card's nickname is confirmed with Continue (saved after the screen closes) rather than
         * saved with Save; off unless set.
         */
        public boolean editable;

        public boolean isEditable() {
            return editable;
        }
    }

    /** The current main activity's screens and app bar (the shared current activity). */
    public static final class Navigation {
        /** Set when the screen's nickname differs from the saved one: a confirmed edit then closes the screen. */
        public boolean isDirty;
        private Runnable callback;

        private static Activity activity() {
            return ActivityHolder.instance == null || ActivityHolder.instance.getActivityRef() == null
                    ? null : ActivityHolder.instance.getActivityRef().get();
        }

        public void setupToolbar(String title, int iconResId, int backgroundResId) {
            Activity activity = activity();
            if (activity instanceof BaseCommunicationApi) {
                ((BaseCommunicationApi) activity).setupCustomToolbar(title, iconResId, backgroundResId);
            }
        }

        public void navigate(Fragment fragment, boolean addToBackStack, boolean replace, app.TransitionType transition) {
            Activity activity = activity();
            if (activity instanceof FragmentActivity) {
                app.BaseActivity.showFragment((FragmentActivity) activity, fragment, addToBackStack, replace, transition, null);
            }
        }

        /** What runs while a confirmation shows; null when none does. */
        public void setCallback(Runnable callback) {
            this.callback = callback;
        }

        public Runnable getCallback() {
            return callback;
        }
    }
}
