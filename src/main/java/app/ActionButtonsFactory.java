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
     * The station finder entry (the landing page's and the More tab's "Find a station", the station-finder and
     * closest-station links, the Assistant): shows the station finder (StationFinderFragment.newInstance()) on the
     * main screen.
     */
    public static class StationFinderMenu {
        public boolean isRegistered() {
            return true;
        }

        public void show(boolean addToBackStack, TransitionType transition) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.toolbarManager.get()
                    .showFragment(StationFinderFragment.newInstance(), addToBackStack, true, transition);
        }
    }
}
