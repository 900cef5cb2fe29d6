package o;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.Reference;

import app.BaseActivity;
import app.TransitionType;

/**
 * The account flow that is under way: the screen it stands at and the key it was started for. A
 * dialog shown during the flow leaves it; {@link #resume()} brings its screen back if it is gone.
 */
public final class AccountFlow {
    private final AccountScreens screens;
    private String keyCode;
    private String screenName;

    AccountFlow(AccountScreens screens) {
        this.screens = screens;
    }

    /** Starts the flow for [keyCode] at the screen named [screenName], in the current activity. */
    public void start(String keyCode, String screenName, boolean fromDialog) {
        this.keyCode = keyCode;
        this.screenName = screenName;
        FragmentActivity activity = currentActivity();
        if (activity != null) {
            show(activity, fromDialog, true);
        }
    }

    /** Goes on with the flow under way, if one is: its screen is shown again unless it still is. */
    public void resume() {
        FragmentActivity activity = currentActivity();
        if (screenName != null && activity != null
                && activity.getSupportFragmentManager().findFragmentByTag(screenName) == null) {
            show(activity, true, false);
        }
    }

    private void show(FragmentActivity activity, boolean fromDialog, boolean firstOfFlow) {
        BaseActivity.showFragment(activity, screens.create(screenName, fromDialog, firstOfFlow, keyCode),
                true, false, TransitionType.SLIDE_RIGHT, screenName);
    }

    private static FragmentActivity currentActivity() {
        ActivityHolder holder = ActivityHolder.instance;
        Reference<Activity> ref = holder == null ? null : holder.getActivityRef();
        Activity activity = ref == null ? null : ref.get();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
