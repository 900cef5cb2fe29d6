/*
 * Draws a dialog with a title slot, a message and two labelled buttons, using the composer's
 * changed/default bit scheme. write first builds a dirty mask with three bits per parameter. It
 * skips the body when no parameter is reported changed; otherwise it fills in the title and shape
 * defaults. A remembered Boolean state, starting at true, gates the dialog: while it reads true,
 * DialogContent hands the buttons, title, text and shape to setGuidelineEnd.read inside a
 * provided-values call. A Restart lambda is then registered so the scope can call write again with
 * the same arguments.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PersistentPayloadQueue$Companion {
    /**
     * changedFlags packs three bits per parameter starting at bit 1, and bit 0 forces a new pass.
     * defaultFlags has one bit per parameter, from 1 for title up to 0x40 for shape. Only title
     * and shape get a replacement value when their default bit is set.
     */
    public static final void write(Function2<? super onStopNestedScroll, ? super Integer, Unit> title, String message, String dismissText, Function0<Unit> onDismiss, String confirmText, Function0<Unit> onConfirm, onHiddenChanged shape, onStopNestedScroll composer, int changedFlags, int defaultFlags) {
        // The composer returned here, not the argument, is used for every later call.
        onStopNestedScroll currentComposer = composer.write(1717229825);
        int titleDefault = defaultFlags & 1;
        Function2<? super onStopNestedScroll, ? super Integer, Unit> currentTitle = title;
        int dirty = changedFlags;
        if (titleDefault != 0) {
            // A defaulted title gets 6 in its group, so the skip test below treats it as
            // unchanged. The 0x30, 0x180, 0xC00, 0x6000 and 0x30000 cases do the same for the next
            // five parameters.
            dirty = changedFlags | 6;
        } else if ((changedFlags & 0xE) == 0) {
            dirty |= currentComposer.RemoteActionCompatParcelizer(title) ? 4 : 2;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changedFlags & 0x70) == 0) {
            dirty |= currentComposer.RemoteActionCompatParcelizer(message) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 0x180;
        } else if ((changedFlags & 0x380) == 0) {
            dirty |= currentComposer.RemoteActionCompatParcelizer(dismissText) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 0xC00;
        } else if ((changedFlags & 0x1C00) == 0) {
            dirty |= currentComposer.RemoteActionCompatParcelizer((Object)onDismiss) ? 2048 : 1024;
        }
        if ((defaultFlags & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xE000 & changedFlags) == 0) {
            dirty |= currentComposer.RemoteActionCompatParcelizer(confirmText) ? 16384 : 8192;
        }
        if ((defaultFlags & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changedFlags) == 0) {
            dirty |= currentComposer.RemoteActionCompatParcelizer((Object)onConfirm) ? 131072 : 65536;
        }
        onHiddenChanged currentShape = shape;
        if ((0x380000 & changedFlags) == 0) {
            int shapeBits;
            // A defaulted shape is marked 524288 (same) without a comparison, because its real
            // value is chosen later and its group is then cleared.
            if ((defaultFlags & 0x40) == 0) {
                shapeBits = currentComposer.RemoteActionCompatParcelizer(shape) ? 1048576 : 524288;
            } else {
                shapeBits = 524288;
            }
            dirty |= shapeBits;
        }
        // Nothing changed since the last composition: skip the body.
        if ((dirty & 0x2DB6DB) == 599186 && currentComposer.MediaSessionCompat$ResultReceiverWrapper$1()) {
            currentComposer.PlaybackStateCompat();
        } else {
            currentComposer.ParcelableVolumeInfo$1();
            // On a forced pass where the composer's check returns false, the defaults are not
            // reapplied and the passed arguments stand.
            if ((changedFlags & 1) != 0 && !currentComposer.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver()) {
                currentComposer.PlaybackStateCompat();
                if ((defaultFlags & 0x40) != 0) {
                    // -3670017 is ~0x380000, so this clears the shape's three bits.
                    dirty &= -3670017;
                }
            } else {
                if (titleDefault != 0) {
                    currentTitle = null;
                }
                if ((defaultFlags & 0x40) != 0) {
                    // Default shape when none was given.
                    currentShape = (onHiddenChanged)prepareChildren.RemoteActionCompatParcelizer();
                    dirty &= -3670017;
                }
            }
            currentComposer.write();
            blocksInteractionBelow tracer = removePreDrawListener.IconCompatParcelizer;
            // Tracing runs only when a tracer exists and its check returns true. The first string
            // is a source-location label.
            if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.custom.TwoButtonsAlertDialogLayout (TwoButtonAlertDialogLayout.kt:20)", "");
            }
            // Remembered visibility flag of the dialog, shown at first.
            currentComposer.MediaBrowserCompat$CustomActionResultReceiver(-492369756);
            Object remembered = currentComposer.MediaSessionCompat$QueueItem();
            onStopNestedScroll.write companion = onStopNestedScroll.write_3;
            // When the slot holds the composer's sentinel, a new state holding true is created and
            // stored with read. Otherwise the stored object is reused, so the flag survives
            // recomposition.
            if (remembered == companion.RemoteActionCompatParcelizer()) {
                remembered = lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback.MediaBrowserCompat$CustomActionResultReceiver(Boolean.TRUE, null);
                currentComposer.read(remembered);
            }
            currentComposer.MediaBrowserCompat$MediaItem();
            getAttributionTag<Boolean> visible = (getAttributionTag<Boolean>)remembered;
            // While the state reads false, no dialog is emitted, but the restart lambda below is
            // still registered.
            if ((Boolean)((ParseException)visible).read()) {
                getSystemServiceName[] providedValues = new getSystemServiceName[1];
                getNoBackupFilesDir local = Constraints.RemoteActionCompatParcelizer();
                AndroidUtils utils = AndroidUtils.INSTANCE;
                // The single provided value pairs local with AndroidUtils.INSTANCE and true, and
                // it covers everything DialogContent emits.
                providedValues[0] = new getSystemServiceName<>((setStatusBarBackgroundColor)local, utils, true);
                // Holds the resolved arguments, the visibility state and the outer dirty mask, so
                // the dialog body can be recomposed on its own with the same values.
                final class DialogContent
                extends getAllEvents
                implements Function2 {
                    private Function2<onStopNestedScroll, Integer, Unit> title;
                    private onHiddenChanged shape;
                    /**
                     * The outer mask, read to pass the title and shape bits to
                     * setGuidelineEnd.read.
                     */
                    private int dirty;
                    private Function0<Unit> onConfirm;
                    private getAttributionTag<Boolean> visible;
                    private String confirmText;
                    private Function0<Unit> onDismiss;
                    private String dismissText;
                    private String message;

                    @Override
                    public final Object invoke(Object composerArg, Object changedArg) {
                        onStopNestedScroll dialogComposer = (onStopNestedScroll)composerArg;
                        // 0xB keeps bits 0, 1 and 3. A value of 2 means not forced and unchanged,
                        // so the body may be skipped when the composer allows it.
                        if ((((Number)changedArg).intValue() & 0xB) == 2 && dialogComposer.MediaSessionCompat$ResultReceiverWrapper$1()) {
                            dialogComposer.PlaybackStateCompat();
                        } else {
                            blocksInteractionBelow tracer = removePreDrawListener.IconCompatParcelizer;
                            if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
                                AnalyticsDatabase_Impl.write("com.bp.mobile.bpme.homelibrary.ui.custom.TwoButtonsAlertDialogLayout.<anonymous> (TwoButtonAlertDialogLayout.kt:32)", "");
                            }
                            getViewLifecycleOwner.RemoteActionCompatParcelizer colors = getViewLifecycleOwner.RemoteActionCompatParcelizer;
                            // The container color is read as a packed long from the shared colors
                            // object.
                            long containerColor = colors.MediaBrowserCompat$MediaItem$1();
                            // The dismiss request uses a shared lambda, and onDismiss reaches only
                            // the dismiss button content.
                            Function0<Unit> onDismissRequest = (Function0)PersistentPayloadQueue$Companion$DialogContent$1.read;
                            // Each slot is wrapped by createEventForHost.read under its own int
                            // key. Both buttons receive the visibility state and the dirty mask
                            // along with their callback and label.
                            Function2 confirmButton = (Function2)createEventForHost.read(dialogComposer, 2051907028, new PersistentPayloadQueue$Companion$DialogContent$4(onConfirm, visible, this.dirty, confirmText));
                            Function2 dismissButton = (Function2)createEventForHost.read(dialogComposer, 448448146, new PersistentPayloadQueue$Companion$DialogContent$3(onDismiss, visible, this.dirty, dismissText));
                            Function2<onStopNestedScroll, Integer, Unit> titleSlot = title;
                            Function2 text = (Function2)createEventForHost.read(dialogComposer, 190743471, new PersistentPayloadQueue$Companion$DialogContent$2(message, this.dirty));
                            onHiddenChanged dialogShape = shape;
                            int flags = this.dirty;
                            // These shifts move the title group from bits 1-3 to bits 16-18 and
                            // the shape group from bits 19-21 to bits 22-24, the callee's places
                            // for its sixth and eighth arguments. The remaining places come from
                            // the constant. For example, a changed title (4) becomes 4 << 15 =
                            // 0x20000.
                            setGuidelineEnd.read(onDismissRequest, confirmButton, null, dismissButton, null, titleSlot, text, dialogShape, containerColor, 0L, 0L, 0L, 0.0F, null, dialogComposer, flags << 15 & 0x70000 | 0x6180C36 | flags << 3 & 0x1C00000, 0, 15892);
                        }
                        return Unit.INSTANCE;
                    }

                    DialogContent(Function2<? super onStopNestedScroll, ? super Integer, Unit> title, onHiddenChanged shape, int dirty, Function0<Unit> onConfirm, getAttributionTag<Boolean> visible, String confirmText, Function0<Unit> onDismiss, String dismissText, String message) {
                        super(2);
                        this.title = (Function2<onStopNestedScroll, Integer, Unit>)title;
                        this.shape = shape;
                        this.dirty = dirty;
                        this.onConfirm = onConfirm;
                        this.visible = visible;
                        this.confirmText = confirmText;
                        this.onDismiss = onDismiss;
                        this.dismissText = dismissText;
                        this.message = message;
                    }
                }
                // DialogContent receives currentTitle and currentShape, with defaults applied,
                // rather than the raw arguments.
                setStatusBarBackgroundResource.MediaBrowserCompat$CustomActionResultReceiver(providedValues, (Function2)createEventForHost.read(currentComposer, 1568133404, new DialogContent(currentTitle, currentShape, dirty, onConfirm, visible, confirmText, onDismiss, dismissText, message)), currentComposer, 56);
            }
        }
        // If no scope is returned, no restart is registered.
        registerReceiver scope = currentComposer.MediaBrowserCompat$ItemReceiver();
        if (scope != null) {
            // Recomposes with the same arguments when the scope is invalidated.
            final class Restart
            extends getAllEvents
            implements Function2 {
                private Function2<onStopNestedScroll, Integer, Unit> title;
                private String message;
                private String dismissText;
                private Function0<Unit> onDismiss;
                private String confirmText;
                private Function0<Unit> onConfirm;
                private onHiddenChanged shape;
                private int changedFlags;
                private int defaultFlags;

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    onStopNestedScroll restartComposer = (onStopNestedScroll)composerArg;
                    // Setting bit 0 makes the skip test fail, so the restarted call always runs
                    // its body. defaultFlags is passed unchanged.
                    PersistentPayloadQueue$Companion.write(title, message, dismissText, onDismiss, confirmText, onConfirm, shape, restartComposer, changedFlags | 1, defaultFlags);
                    return Unit.INSTANCE;
                }

                Restart(Function2<? super onStopNestedScroll, ? super Integer, Unit> title, String message, String dismissText, Function0<Unit> onDismiss, String confirmText, Function0<Unit> onConfirm, onHiddenChanged shape, int changedFlags, int defaultFlags) {
                    super(2);
                    this.title = (Function2<onStopNestedScroll, Integer, Unit>)title;
                    this.message = message;
                    this.dismissText = dismissText;
                    this.onDismiss = onDismiss;
                    this.confirmText = confirmText;
                    this.onConfirm = onConfirm;
                    this.shape = shape;
                    this.changedFlags = changedFlags;
                    this.defaultFlags = defaultFlags;
                }
            }
            // Restart gets the defaulted title and shape but the caller's original changedFlags
            // and defaultFlags.
            scope.RemoteActionCompatParcelizer((Function2)new Restart(currentTitle, message, dismissText, onDismiss, confirmText, onConfirm, currentShape, changedFlags, defaultFlags));
        }
    }
}
