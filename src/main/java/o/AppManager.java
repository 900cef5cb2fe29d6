package o;

import android.app.Activity;

import java.lang.ref.Reference;

/**
 * App-wide access to the activity currently shown (the shared ActivityHolder reference).
 */
public class AppManager {

    public static AppManager instance;

    public Reference<Activity> getCurrentActivity() {
        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = new ActivityHolder();
        }
        return ActivityHolder.instance.getActivityRef();
    }
}
