/*
 * Holds constant tables only: every member is static final, so nothing here keeps state or runs
 * logic. The nested class pairs int arrays with int constants that act as positions within those
 * arrays. This is why the same small numbers recur across differently named constants.
 */
package o;

public final class setRecyclerView {

    // Attribute arrays and the indices of their entries.
    public static final class IconCompatParcelizer {
        public static final int ComponentActivity = 0;
        /**
         * Five entries, so positions 0 through 4 are valid for this array.
         */
        public static final int[] IconCompatParcelizer = {16843173, 16843551, 16844359, 2130968624, 2130969381};
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 0;
        /**
         * Seven entries, so valid positions are 0 through 6.
         */
        public static final int[] MediaBrowserCompat$ItemReceiver = {2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276};
        /**
         * Ten entries with positions 0 through 9, so a constant of 9 fits here but not in the
         * shorter arrays.
         */
        public static final int[] MediaBrowserCompat$MediaItem = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969268, 2130969277, 2130969278, 2130969279, 2130970061};
        public static final int MediaBrowserCompat$MediaItem$1 = 2;
        public static final int MediaBrowserCompat$SearchResultReceiver = 0;
        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 1;
        /**
         * Index constants range from 0 to 11 across the class, so each one must be read against an
         * array that is at least one longer than its value.
         */
        public static final int MediaDescriptionCompat = 4;
        public static final int MediaDescriptionCompat$1 = 5;
        public static final int MediaMetadataCompat = 4;
        public static final int MediaMetadataCompat$1 = 1;
        public static final int MediaSessionCompat$QueueItem = 0;
        public static final int MediaSessionCompat$QueueItem$1 = 9;
        public static final int MediaSessionCompat$ResultReceiverWrapper = 8;
        public static final int MediaSessionCompat$ResultReceiverWrapper$1 = 7;
        public static final int MediaSessionCompat$Token = 5;
        public static final int MediaSessionCompat$Token$1 = 6;
        public static final int ParcelableVolumeInfo = 4;
        public static final int ParcelableVolumeInfo$1 = 3;
        /**
         * Twelve entries make this the longest table and the only one that positions 10 and 11
         * (SurveyHostActivity and addContentView) can reach.
         */
        public static final int[] PlaybackStateCompat$1 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int PlaybackStateCompat$CustomAction = 1;
        /**
         * Two entries, so only positions 0 and 1 are in range.
         */
        public static final int[] PlaybackStateCompat$CustomAction$1 = {16843173, 16844052};
        public static final int RatingCompat = 6;
        public static final int RatingCompat$1 = 3;
        public static final int RemoteActionCompatParcelizer = 3;
        public static final int ResultReceiver$1 = 7;
        public static final int SurveyHostActivity = 10;
        public static final int addContentView = 11;
        public static final int addMenuProvider = 4;
        public static final int addOnConfigurationChangedListener = 3;
        public static final int addOnContextAvailableListener = 8;
        public static final int addOnMultiWindowModeChangedListener = 0;
        public static final int addOnNewIntentListener = 9;
        public static final int addOnPictureInPictureModeChangedListener = 6;
        public static final int addOnTrimMemoryListener = 5;
        public static final int ensureViewModelStore = 2;
        public static final int initViewTreeOwners = 1;
        public static final int read = 2;
        public static final int PlaybackStateCompat = 2;
        public static final int write = 1;
    }
}
