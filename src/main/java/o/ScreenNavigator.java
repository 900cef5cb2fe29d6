/*
 * Navigation contract for moving between screens and tabs, with lifecycle hooks and fragment
 * display. A static helper pops the back stack of the activity currently held by ActivityHolder.
 */
package o;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi;

public interface ScreenNavigator extends BaseCommunicationApi {
    void navigateToScreen(String screenName, String screenId, Intent data);

    void navigateToTab(String tabName, int screenIndex);

    void onCreate();

    void onNewIntent();

    void showFragment(Fragment fragment, boolean addToBackStack, boolean replace);

    /** Closes the screen on top: the current activity's back stack goes back one screen. */
    static void closeScreen() {
        // Does nothing when the holder, its reference or the referenced activity is missing, or
        // when the activity is not a FragmentActivity; popBackStack is asynchronous, so the pop
        // happens later.
        android.app.Activity activity = ActivityHolder.instance == null || ActivityHolder.instance.getActivityRef() == null
                ? null : ActivityHolder.instance.getActivityRef().get();
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        }
    }
}
