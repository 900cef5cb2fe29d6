package o;

import androidx.fragment.app.Fragment;

import app.AppNavigator;

/**
 * The screen that the connection-issue notice (o/ConsentStatus.kt) leaves for: the app's next screen
 * (ScreenFactory.createNextScreen: a signed-in user's home, else the landing page). Created on first use
 * through {@link #instance}.
 */
public final class FragmentProvider {

    public static FragmentProvider instance;

    public final Factory factory = new Factory();

    public static final class Factory {
        public Fragment createFragment() {
            return AppNavigator.getInstance().screenFactory.createNextScreen();
        }
    }
}
