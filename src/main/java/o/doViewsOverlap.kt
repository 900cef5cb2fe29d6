/*
 * Holds a fixed set of Long values, each fetched once from a getSuggestedMinimumHeight call in a
 * field initializer and then returned unchanged by a @JvmStatic accessor. The 28 fields are filled
 * in declaration order on the object's first use, so every later read returns the value from that
 * moment, not a current one. Accessor and field names mostly differ
 * (RemoteActionCompatParcelizer() returns the field write), so the pairing has to be read from
 * each accessor body.
 */
package o

// Values read once from getSuggestedMinimumHeight when the object is loaded
object doViewsOverlap {
    /**
     * Returned by RemoteActionCompatParcelizer(); `ResultReceiver$1` below comes from this same
     * getSuggestedMinimumHeight call, so `ParcelableVolumeInfo$1`() reads that source too.
     */
    private val write = getSuggestedMinimumHeight.`MediaMetadataCompat$1`()
    private val `MediaBrowserCompat$CustomActionResultReceiver` = getSuggestedMinimumHeight.RemoteActionCompatParcelizer()
    private val IconCompatParcelizer = getSuggestedMinimumHeight.`MediaBrowserCompat$SearchResultReceiver`()
    private val RemoteActionCompatParcelizer = getSuggestedMinimumHeight.`MediaDescriptionCompat$1`()
    private val `MediaBrowserCompat$ItemReceiver` = getSuggestedMinimumHeight.`ParcelableVolumeInfo$1`()
    private val `MediaBrowserCompat$SearchResultReceiver` = getSuggestedMinimumHeight.MediaDescriptionCompat()
    /**
     * Returned by `MediaBrowserCompat$SearchResultReceiver`(); `RatingCompat$1` repeats this call
     * and backs RatingCompat().
     */
    private val MediaDescriptionCompat = getSuggestedMinimumHeight.`MediaBrowserCompat$MediaItem`()
    private val `MediaBrowserCompat$MediaItem$1` = getSuggestedMinimumHeight.write()
    private val `MediaBrowserCompat$MediaItem` = getSuggestedMinimumHeight.read()
    private val `MediaDescriptionCompat$1` = getSuggestedMinimumHeight.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`()
    private val `MediaMetadataCompat$1` = getSuggestedMinimumHeight.`MediaSessionCompat$QueueItem$1`()
    private val MediaMetadataCompat = getSuggestedMinimumHeight.`PlaybackStateCompat$CustomAction$1`()
    private val RatingCompat = getSuggestedMinimumHeight.`PlaybackStateCompat$1`()
    /**
     * A second, separate call of `MediaBrowserCompat$MediaItem`(), made later in the
     * initialization order than the one behind MediaDescriptionCompat.
     */
    private val `RatingCompat$1` = getSuggestedMinimumHeight.`MediaBrowserCompat$MediaItem`()
    private val `MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver` = getSuggestedMinimumHeight.MediaMetadataCompat()
    private val `MediaSessionCompat$ResultReceiverWrapper` = getSuggestedMinimumHeight.addContentView()
    private val `MediaSessionCompat$QueueItem` = getSuggestedMinimumHeight.addOnConfigurationChangedListener()
    private val `MediaSessionCompat$QueueItem$1` = getSuggestedMinimumHeight.`RatingCompat$1`()
    private val `MediaSessionCompat$ResultReceiverWrapper$1` = getSuggestedMinimumHeight.`MediaSessionCompat$ResultReceiverWrapper`()
    private val `MediaSessionCompat$Token$1` = getSuggestedMinimumHeight.PlaybackStateCompat()
    private val `ParcelableVolumeInfo$1` = getSuggestedMinimumHeight.`MediaSessionCompat$Token$1`()
    private val ParcelableVolumeInfo = getSuggestedMinimumHeight.`MediaBrowserCompat$MediaItem$1`()
    private val `MediaSessionCompat$Token` = getSuggestedMinimumHeight.`PlaybackStateCompat$CustomAction`()
    /**
     * Returned by `MediaSessionCompat$Token`(), while the field `MediaSessionCompat$Token` goes to
     * PlaybackStateCompat().
     */
    private val PlaybackStateCompat = getSuggestedMinimumHeight.`_access$001`()
    /**
     * Second read of getSuggestedMinimumHeight.`MediaMetadataCompat$1`(), taken after the one
     * stored in write; returned by `ParcelableVolumeInfo$1`().
     */
    private val `ResultReceiver$1` = getSuggestedMinimumHeight.`MediaMetadataCompat$1`()
    private val ComponentActivity = getSuggestedMinimumHeight.`MediaSessionCompat$ResultReceiverWrapper$1`()
    private val `PlaybackStateCompat$1` = getSuggestedMinimumHeight.addOnContextAvailableListener()
    private val `PlaybackStateCompat$CustomAction$1` = getSuggestedMinimumHeight.addOnNewIntentListener()

    @JvmStatic
    fun RemoteActionCompatParcelizer(): Long = write

    /**
     * Its name matches its field, as with `MediaMetadataCompat$1`() and
     * `MediaSessionCompat$QueueItem`(); every other accessor returns a field under a different
     * name.
     */
    @JvmStatic
    fun `MediaBrowserCompat$CustomActionResultReceiver`(): Long = `MediaBrowserCompat$CustomActionResultReceiver`

    @JvmStatic
    fun read(): Long = IconCompatParcelizer

    @JvmStatic
    fun IconCompatParcelizer(): Long = RemoteActionCompatParcelizer

    @JvmStatic
    fun write(): Long = `MediaBrowserCompat$ItemReceiver`

    @JvmStatic
    fun `MediaBrowserCompat$MediaItem`(): Long = `MediaBrowserCompat$SearchResultReceiver`

    @JvmStatic
    fun `MediaBrowserCompat$SearchResultReceiver`(): Long = MediaDescriptionCompat

    @JvmStatic
    fun MediaDescriptionCompat(): Long = `MediaBrowserCompat$MediaItem$1`

    @JvmStatic
    fun `MediaBrowserCompat$ItemReceiver`(): Long = `MediaBrowserCompat$MediaItem`

    @JvmStatic
    fun `MediaBrowserCompat$MediaItem$1`(): Long = `MediaDescriptionCompat$1`

    @JvmStatic
    fun `MediaMetadataCompat$1`(): Long = `MediaMetadataCompat$1`

    @JvmStatic
    fun `RatingCompat$1`(): Long = MediaMetadataCompat

    @JvmStatic
    fun MediaMetadataCompat(): Long = RatingCompat

    /**
     * Returns the field `RatingCompat$1`, not the field RatingCompat, whose value
     * MediaMetadataCompat() returns instead.
     */
    @JvmStatic
    fun RatingCompat(): Long = `RatingCompat$1`

    @JvmStatic
    fun `MediaDescriptionCompat$1`(): Long = `MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`

    @JvmStatic
    fun `MediaSessionCompat$ResultReceiverWrapper$1`(): Long = `MediaSessionCompat$ResultReceiverWrapper`

    @JvmStatic
    fun `MediaSessionCompat$QueueItem`(): Long = `MediaSessionCompat$QueueItem`

    @JvmStatic
    fun `MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`(): Long = `MediaSessionCompat$QueueItem$1`

    @JvmStatic
    fun `MediaSessionCompat$QueueItem$1`(): Long = `MediaSessionCompat$ResultReceiverWrapper$1`

    @JvmStatic
    fun `MediaSessionCompat$ResultReceiverWrapper`(): Long = `MediaSessionCompat$Token$1`

    @JvmStatic
    fun ParcelableVolumeInfo(): Long = `ParcelableVolumeInfo$1`

    @JvmStatic
    fun `MediaSessionCompat$Token$1`(): Long = ParcelableVolumeInfo

    @JvmStatic
    fun PlaybackStateCompat(): Long = `MediaSessionCompat$Token`

    @JvmStatic
    fun `MediaSessionCompat$Token`(): Long = PlaybackStateCompat

    /**
     * Returns `ResultReceiver$1`, the second read of the source behind
     * RemoteActionCompatParcelizer().
     */
    @JvmStatic
    fun `ParcelableVolumeInfo$1`(): Long = `ResultReceiver$1`

    @JvmStatic
    fun `PlaybackStateCompat$CustomAction$1`(): Long = ComponentActivity

    @JvmStatic
    fun ComponentActivity(): Long = `PlaybackStateCompat$1`

    /**
     * Returns `PlaybackStateCompat$CustomAction$1`, the last field set, taken from
     * addOnNewIntentListener().
     */
    @JvmStatic
    fun `PlaybackStateCompat$1`(): Long = `PlaybackStateCompat$CustomAction$1`
}
