package app;

import android.content.Context;
import android.content.Intent;
import o.VideoPlayerActivity;

/**
 * What the landing screen's action buttons lead to: the video player intent and the station
 * finder.
 */
public class ActionButtonsFactory {

    public static ActionButtonsFactory sActionButtonsFactory;

    public final IntentFactory intentFactory = new IntentFactory();

    public final StationFinderMenu menu = new StationFinderMenu();

    public static class IntentFactory {
        /**
         * Plays the video at {@code url} in the app's player (o.VideoPlayerActivity), as the app's
         * message repository builds it (app/FeatureFlagRepository.kt, createVideoIntent).
         */
        public Intent createIntent(Context context, String url) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("VIDEO_URL", url);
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
