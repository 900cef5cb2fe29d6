/*
 * Two-argument content callback that builds the positive button. On a pass that is not skipped, it
 * takes a remembered PositiveButtonDialogClick from the composer, or builds and stores a new one.
 * It passes that handler to setContentId.RemoteActionCompatParcelizer together with a
 * PositiveButtonContent wrapped by createEventForHost.read. The label and $$changed go only to
 * that wrapper, while the callback and state holder go only to the click handler.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class PositiveButtonDialogContent extends getAllEvents implements Function2 {
    private int $$changed;
    private String $positiveBtnLabel;
    private Function0<Unit> $onPositiveBtnClick;
    private getAttributionTag<Boolean> $visibleState$delegate;

    @Override
    public final Object invoke(Object object, Object object2) {
        onStopNestedScroll composer = (onStopNestedScroll) object;
        // Skip this group when nothing changed since the last composition
        if ((((Number) object2).intValue() & 0xB) == 2 && composer.MediaSessionCompat$ResultReceiverWrapper$1()) {
            composer.PlaybackStateCompat();
        } else {
            blocksInteractionBelow tracer;
            if ((tracer = removePreDrawListener.IconCompatParcelizer) != null && tracer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("com.example.mobile.app.homelibrary.ui.custom.TwoButtonsAlertDialogLayout.<anonymous>.<anonymous> (TwoButtonAlertDialogLayout.kt:41)", "");
            }
            Function0<Unit> function0 = this.$onPositiveBtnClick;
            getAttributionTag<Boolean> mutableState = this.$visibleState$delegate;
            // This call with key 511388516 and the MediaBrowserCompat$MediaItem call after the if
            // both run on every pass that is not skipped, and together they bracket the remember
            // block.
            composer.MediaBrowserCompat$CustomActionResultReceiver(511388516);
            // Each input is checked into its own boolean before the test, so both checks run on
            // every pass.
            boolean bl = composer.RemoteActionCompatParcelizer((Object) function0);
            boolean bl2 = composer.RemoteActionCompatParcelizer(mutableState);
            // p holds the value stored on an earlier pass, or the sentinel returned by
            // onStopNestedScroll.write.RemoteActionCompatParcelizer() when none exists.
            Object p = composer.MediaSessionCompat$QueueItem();
            // Recreate the click handler only when its inputs changed or nothing is remembered yet
            if (bl | bl2 || p == onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
                p = (Function0) new PositiveButtonDialogClick(function0, mutableState);
                // Storing the new handler lets later passes with the same inputs reuse it instead
                // of building another.
                composer.read(p);
            }
            composer.MediaBrowserCompat$MediaItem();
            // The content is keyed -931226313, distinct from the negative button's 1760282101, and
            // receives the whole $$changed mask, which PositiveButtonContent shifts by 12.
            setContentId.RemoteActionCompatParcelizer((Function0) p, null, false, null, null, null, null, null, null, (AnalyticsClient) createEventForHost.read(composer, -931226313, new PositiveButtonContent(this.$positiveBtnLabel, this.$$changed)), composer, 0x30000000, 0x1FE);
        }
        return Unit.INSTANCE;
    }

    PositiveButtonDialogContent(Function0<Unit> function0, getAttributionTag<Boolean> mutableState, int n, String string) {
        super(2);
        this.$onPositiveBtnClick = function0;
        this.$visibleState$delegate = mutableState;
        this.$$changed = n;
        this.$positiveBtnLabel = string;
    }
}
