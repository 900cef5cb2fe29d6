/*
 * Two-argument content callback that draws the dialog's message text. Unless the pass is skipped,
 * it tags the base modifier setDrawerTitle.write_3 with "testTag_text_message_dialog" and adds
 * DialogViewWriter.INSTANCE. It then hands the message and that modifier to setupForInsets.write.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class TextMessageDialogContent extends getAllEvents implements Function2 {
    private String $message;
    private int $$changed;

    @Override
    public final Object invoke(Object object, Object object2) {
        onStopNestedScroll composer = (onStopNestedScroll) object;
        // Skip this group when nothing changed since the last composition
        if ((((Number) object2).intValue() & 0xB) == 2 && composer.MediaSessionCompat$ResultReceiverWrapper$1()) {
            composer.PlaybackStateCompat();
        } else {
            blocksInteractionBelow tracer;
            if ((tracer = removePreDrawListener.IconCompatParcelizer) != null && tracer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("com.example.mobile.app.homelibrary.ui.custom.TwoButtonsAlertDialogLayout.<anonymous>.<anonymous> (TwoButtonAlertDialogLayout.kt:38)", "");
            }
            String string = this.$message;
            setDrawerTitle companion = (setDrawerTitle) setDrawerTitle.write_3;
            AnalyticsDatabase_Impl.write(companion, "");
            AnalyticsDatabase_Impl.write("testTag_text_message_dialog", "");
            // The expression $$changed >> 3 & 0xE keeps bits 4 to 6, so 0x10 becomes 2 and 0x08
            // becomes 0. Unlike the button labels, no 0x180 is added, the third argument is 0L
            // rather than a computed value, and the last mask is 65532 (0xFFFC) rather than
            // 0xFFF8.
            setupForInsets.write(string, getVerticalSnapPreference.MediaBrowserCompat$CustomActionResultReceiver(getVerticalSnapPreference.MediaBrowserCompat$CustomActionResultReceiver(companion, false, (Function1) new findOnePartiallyOrCompletelyInvisibleChild$5("testTag_text_message_dialog")), false, (Function1) DialogViewWriter.INSTANCE), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, this.$$changed >> 0x3 & 0xE, 0x0, 65532);
        }
        return Unit.INSTANCE;
    }

    TextMessageDialogContent(String string, int n) {
        super(2);
        this.$message = string;
        this.$$changed = n;
    }
}
