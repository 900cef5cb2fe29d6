/*
 * Draws a divider as a restartable composable. Divider first records in the dirty bits whether
 * each of its three arguments changed. It skips the body when nothing changed and the composer
 * allows it. Otherwise it fills in defaults and draws a box of the chosen thickness and color
 * under the modifier. At the end it registers a DividerRestart, which calls Divider again with the
 * same arguments when its scope is invalidated.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerComposable {
    public static final void Divider(setDrawerTitle modifier, float thickness, long color, onStopNestedScroll composer, int changed, int defaultMask) {
        int dirty;
        onStopNestedScroll group = composer.write(1562471785);
        int modifierDefault = defaultMask & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // The modifier uses the lowest three-bit slot: 4 if the composer reports it changed, 2
            // if not, and 6 when it is defaulted.
            dirty = (group.RemoteActionCompatParcelizer(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int thicknessDefault = defaultMask & 2;
        if (thicknessDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // The thickness slot sits three bits higher: 32 means changed and 16 means unchanged.
            dirty |= group.IconCompatParcelizer(thickness) ? 32 : 16;
        }
        int colorDefault = defaultMask & 4;
        // The color slot is set even when color is defaulted. In that case it is always 128
        // (unchanged), because the composer is not asked.
        if ((changed & 896) == 0) {
            dirty |= (colorDefault == 0 && group.read(color)) ? 256 : 128;
        }
        // When all three slots say unchanged, the masked bits equal 146 (2 | 16 | 128). If the
        // composer then permits skipping, the whole body is bypassed.
        if ((dirty & 731) != 146 || !group.MediaSessionCompat$ResultReceiverWrapper$1()) {
            group.ParcelableVolumeInfo$1();
            // Defaults are applied on a fresh call, where bit 0 of changed is clear, or when the
            // composer's check passes. A restart sets bit 0, so there the defaults depend on that
            // check alone.
            if ((changed & 1) == 0 || group.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver()) {
                if (modifierDefault != 0) {
                    modifier = (setDrawerTitle) setDrawerTitle.write_3;
                }
                if (thicknessDefault != 0) {
                    thickness = cancelInterceptBehaviors.INSTANCE.write();
                }
                if (colorDefault != 0) {
                    color = cancelInterceptBehaviors.INSTANCE.IconCompatParcelizer(group);
                }
            } else {
                group.PlaybackStateCompat();
            }
            group.write();
            if (removePreDrawListener.IconCompatParcelizer != null && removePreDrawListener.IconCompatParcelizer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("androidx.compose.material3.Divider (Divider.kt:43)", "");
            }
            group.MediaBrowserCompat$CustomActionResultReceiver(1232935509);
            // When thickness equals the sentinel value, it becomes 1 divided by a value read from
            // the composer inside the group opened just above. For example, a value of 2 gives
            // 0.5.
            float targetThickness = startInterceptRequestLayout.IconCompatParcelizer(thickness, startInterceptRequestLayout.read.MediaBrowserCompat$CustomActionResultReceiver()) ? startInterceptRequestLayout.read(1.0f / ((smoothScrollBy) group.IconCompatParcelizer((setStatusBarBackgroundColor) updateAnchorInfoForLayout.RemoteActionCompatParcelizer())).MediaBrowserCompat$CustomActionResultReceiver()) : thickness;
            group.MediaBrowserCompat$MediaItem();
            // The modifier is sized with targetThickness, given the color and the shape from
            // onCreateAnimation.read(), and emitted through the same composer.
            setPivotY.IconCompatParcelizer(setOnViewTreeOwnersAvailable.IconCompatParcelizer(setImageZoom.read(setImageZoom.RemoteActionCompatParcelizer(modifier), targetThickness), color, onCreateAnimation.read()), group, 0);
            if (removePreDrawListener.IconCompatParcelizer != null && removePreDrawListener.IconCompatParcelizer.RemoteActionCompatParcelizer()) {
            }
        } else {
            group.PlaybackStateCompat();
        }
        registerReceiver restartScope = group.MediaBrowserCompat$ItemReceiver();
        if (restartScope != null) {
            // Recomposes with the same arguments when the scope is invalidated.
            restartScope.RemoteActionCompatParcelizer(new DividerRestart(modifier, thickness, color, changed, defaultMask));
        }
    }

    /**
     * Holds a copy of Divider's arguments so that a restart can replay the call exactly. Passing
     * flags | 1 marks the call as a restart.
     */
    static final class DividerRestart extends getAllEvents implements Function2 {
        final int flags;
        final int mask;
        final float thickness;
        final long color;
        final setDrawerTitle modifier;

        DividerRestart(setDrawerTitle modifier, float thickness, long color, int flags, int mask) {
            super(2);
            this.modifier = modifier;
            this.thickness = thickness;
            this.color = color;
            this.flags = flags;
            this.mask = mask;
        }

        @Override
        public final Object invoke(Object composer, Object ignored) {
            DividerComposable.Divider(this.modifier, this.thickness, this.color, (onStopNestedScroll) composer, this.flags | 1, this.mask);
            return Unit.INSTANCE;
        }
    }
}
