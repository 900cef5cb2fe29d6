package app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * What the landing screen's action buttons lead to: the video player intent and the station
 * finder.
 */
public class ActionButtonsFactory {

    public static ActionButtonsFactory sActionButtonsFactory;

    public final IntentFactory intentFactory = new IntentFactory();

    public final StationFinderMenu menu = new StationFinderMenu();

    public static class IntentFactory {
        /** Plays the video at {@code url} in a video-capable app. */
        public Intent createIntent(Context context, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/*");
            return intent;
        }
    }

    /**
     * The station finder entry. The station finder screen (app/StationFinderFragment.java) is not
     * part of the build yet, so no station finder is registered and show leads nowhere for now.
     */
    public static class StationFinderMenu {
        public boolean isRegistered() {
            return false;
        }

        public void show(boolean addToBackStack, TransitionType transition) {
        }
    }
}
