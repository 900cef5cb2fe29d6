/*
 * Three-argument content callback that draws the positive button's label.
 * PositiveButtonDialogContent creates it with the label and its own $$changed mask. On a pass that
 * is not skipped, it builds a modifier from setDrawerTitle.write_3 carrying the tag
 * "testTag_positive_button_dialog" and PositiveButtonViewWriter. It then passes label, modifier
 * and the value s to setupForInsets.write.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PositiveButtonContent extends getAllEvents implements AnalyticsClient {
    private String $positiveBtnLabel;
    private int $$changed;

    @Override
    public final Object RemoteActionCompatParcelizer(Object object, Object object2, Object object3) {
        setImagePanY columnScope = (setImagePanY) object;
        onStopNestedScroll composer = (onStopNestedScroll) object2;
        int n = ((Number) object3).intValue();
        AnalyticsDatabase_Impl.write(columnScope, "");
        // Skip this group when nothing changed since the last composition
        if ((n & 0x51) == 16 && composer.MediaSessionCompat$ResultReceiverWrapper$1()) {
            composer.PlaybackStateCompat();
        } else {
            blocksInteractionBelow tracer;
            if ((tracer = removePreDrawListener.IconCompatParcelizer) != null && tracer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("com.example.mobile.app.homelibrary.ui.custom.TwoButtonsAlertDialogLayout.<anonymous>.<anonymous>.<anonymous> (TwoButtonAlertDialogLayout.kt:45)", "");
            }
            long s = currentTimeSeconds.MediaBrowserCompat$SearchResultReceiver();
            setDrawerTitle companion = (setDrawerTitle) setDrawerTitle.write_3;
            AnalyticsDatabase_Impl.write(companion, "");
            AnalyticsDatabase_Impl.write("testTag_positive_button_dialog", "");
            // The inner call wraps companion with the tag lambda, and the outer call then adds
            // PositiveButtonViewWriter.INSTANCE; both pass false as the second argument.
            setDrawerTitle modifier = getVerticalSnapPreference.MediaBrowserCompat$CustomActionResultReceiver(getVerticalSnapPreference.MediaBrowserCompat$CustomActionResultReceiver(companion, false, (Function1) new findOnePartiallyOrCompletelyInvisibleChild$5("testTag_positive_button_dialog")), false, (Function1) PositiveButtonViewWriter.INSTANCE);
            // The expression $$changed >> 12 & 0xE keeps bits 13 to 15 of the parent's mask, and
            // 0x180 is always ORed in: 0x2000 gives 2 | 0x180 = 0x182, and 0x1000 gives 0x180.
            setupForInsets.write(this.$positiveBtnLabel, modifier, s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, this.$$changed >> 0xC & 0xE | 0x180, 0x0, 0xFFF8);
        }
        return Unit.INSTANCE;
    }

    PositiveButtonContent(String string, int n) {
        super(3);
        this.$positiveBtnLabel = string;
        this.$$changed = n;
    }
}
