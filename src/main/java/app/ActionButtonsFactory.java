package app;

import android.content.Context;
import android.content.Intent;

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
         * Plays the video at {@code url} in the app's player (o.VideoPlayerActivity): the intent that
         * the app's side of the feature screens builds (app/FeatureFlagRepository.kt, createVideoIntent).
         */
        public Intent createIntent(Context context, String url) {
            return FeatureFlagRepository.INSTANCE.createVideoIntent(context, url);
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
