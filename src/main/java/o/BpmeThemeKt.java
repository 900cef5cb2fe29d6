/*
 * Wraps composable content in an app theme that always uses one fixed color set built at class
 * load, and pushes the primary color and light or dark status bar icons to the host window as a
 * side effect. BpmeTheme works out its dark mode from the night bits of the current configuration
 * when no value is given, skips its body when the composer reports nothing changed, and registers
 * a RecomposeAction so the runtime can call it again with the same arguments.
 * StatusBarColorUpdater carries the view, colors and dark flag into that side effect.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BpmeThemeKt {

    private static final ThemeColors KEY;

    static {
        CoordinatorLayout.IconCompatParcelizer(ThemePalette.primaryColor(), ThemePalette.secondaryColor(), ThemePalette.accentColor());
        // Built once and shared by every call; the result on the line above is not kept, so only
        // this color set is used.
        KEY = CoordinatorLayout.read(ThemePalette.primaryColor(), 0L, 0L, 0L, 0L, ThemePalette.secondaryColor(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, ThemePalette.accentColor(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536862686);
    }

    /**
     * Bit 1 of defaults means darkTheme was not supplied, bit 2 that dynamicColor was not
     * supplied, and bit 4 that content was not supplied.
     */
    public static final void BpmeTheme(boolean darkTheme, boolean dynamicColor, Function2<? super UiComposer, ? super Integer, Unit> content, UiComposer composer, int changed, int defaults) {
        boolean z;
        boolean z2;
        int i;
        boolean z3;
        int i2;
        AnalyticsDatabase_Impl.checkParameter((Object) content, "");
        UiComposer startRestartGroup = composer.startRestartGroup(2138439680);
        // When the caller leaves the bits under 14 clear, the flag for darkTheme is filled in
        // here: 4 if the composer sees a changed value and darkTheme was supplied, otherwise 2;
        // for example changed 0 with a new value gives i = 4.
        if ((changed & 14) == 0) {
            if ((defaults & 1) != 0 || !startRestartGroup.changed(darkTheme)) {
                i2 = 2;
            } else {
                i2 = 4;
            }
            i = changed | i2;
        } else {
            i = changed;
        }
        // If content is defaulted all of 384 is set; otherwise the bits under 896 get 256 for a
        // changed lambda or 128 for an unchanged one.
        if ((defaults & 4) != 0) {
            i |= 384;
        } else if ((changed & 896) == 0) {
            i |= startRestartGroup.changed((Object) content) ? 256 : 128;
        }
        // The body runs unless the bits under 651 equal exactly 130 and the composer is skipping;
        // in that case the last output is kept by skipToGroupEnd.
        if ((i & 651) != 130 || !startRestartGroup.isSkipping()) {
            startRestartGroup.startDefaults();
            // Defaults are computed again only on a fresh call or when the composer marks them
            // invalid; otherwise the stored defaults group is skipped.
            if ((changed & 1) == 0 || startRestartGroup.isDefaultsInvalid()) {
                if ((defaults & 1) != 0) {
                    // Standard Android night check: masking uiMode with 48 and comparing with 32
                    // is true only when night mode is on.
                    if ((((Configuration) startRestartGroup.consume((LocalValueKey) LocalValues.localConfiguration())).uiMode & 48) == 32) {
                        z = true;
                    } else {
                        z = false;
                    }
                    darkTheme = z;
                    // Clearing the low flag bits marks darkTheme as no longer a stable caller
                    // value, since it now comes from the configuration.
                    i &= -15;
                }
                if ((defaults & 2) != 0) {
                    z2 = true;
                } else {
                    z2 = dynamicColor;
                }
            } else {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    i &= -15;
                }
                z2 = dynamicColor;
            }
            startRestartGroup.endDefaults();
            CompositionTracer tracer = CompositionTracing.tracer;
            if (tracer != null && tracer.isTraceInProgress()) {
                AnalyticsDatabase_Impl.checkParameter("com.bp.mobile.bpme.homelibrary.ui.theme.BpmeTheme (Theme.kt:39)", "");
            }
            // The same colors are used whatever darkTheme or dynamicColor is; darkTheme only
            // reaches the status bar update, and dynamicColor only reaches the restart action.
            ThemeColors colors = KEY;
            View view = (View) startRestartGroup.consume((LocalValueKey) LocalValues.localView());
            startRestartGroup.startGroup(-187281317);
            // In the layout editor preview there is no Activity window to change, so the status
            // bar side effect is left out.
            if (!view.isInEditMode()) {
                SideEffects.runSideEffect((Function0) new StatusBarColorUpdater(view, colors, darkTheme), (UiComposer) startRestartGroup);
            }
            startRestartGroup.endGroup();
            // Shifting i left by 3 moves the content flag into the bits under 7168, so 256 becomes
            // 2048, and 390 adds the flags for the fixed arguments.
            ThemeProvider.provideTheme(colors, null, ThemeTypography.typography(), content, startRestartGroup, ((i << 3) & 7168) | 390, 2);
            CompositionTracer tracer2 = CompositionTracing.tracer;
            if (tracer2 != null) {
                if (tracer2.isTraceInProgress()) {
                    z3 = true;
                } else {
                    z3 = false;
                }
            } else {
                z3 = false;
            }
            if (z3) {
            }
        } else {
            startRestartGroup.skipToGroupEnd();
            z2 = dynamicColor;
        }
        // The restart scope is null when nothing in this call can trigger a recomposition, so no
        // action is registered.
        RestartScope restartScope = startRestartGroup.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2<? super UiComposer, ? super Integer, Unit>) new RecomposeAction(darkTheme, z2, content, changed, defaults));
        }
    }

    /**
     * Side effect run after each successful composition that sets the window status bar color and
     * icon appearance.
     */
    static final class StatusBarColorUpdater extends LambdaBase implements Function0 {
        final /* synthetic */ boolean $darkTheme;
        final /* synthetic */ View $view;
        final /* synthetic */ ThemeColors $this_apply;

        StatusBarColorUpdater(View view, ThemeColors themeColors, boolean z) {
            super(0);
            this.$view = view;
            this.$this_apply = themeColors;
            this.$darkTheme = z;
        }

        @Override
        public final Object invoke() {
            // The view's context must be an Activity for the cast on the next line to succeed; the
            // status bar color is the primary color converted to ARGB.
            Context context = this.$view.getContext();
            AnalyticsDatabase_Impl.checkNotNull(context);
            ((Activity) context).getWindow().setStatusBarColor(ColorConversions.toArgb(((ColorValue) ((ParseException) this.$this_apply.primary).read()).value));
            // The appearance is only changed when a controller is available for this view; with
            // none the color is still set.
            StatusBarController controller = SavedStateRegistry.PlaybackStateCompat$CustomAction$1(this.$view);
            if (controller != null) {
                controller.setStatusBarsAppearance(this.$darkTheme);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Captures every argument of BpmeTheme so the runtime can call it again for a recomposition of
     * the same scope.
     */
    static final class RecomposeAction extends LambdaBase implements Function2 {
        final /* synthetic */ int $$changed;
        final /* synthetic */ int $$default;
        final /* synthetic */ boolean $darkTheme;
        final /* synthetic */ boolean $dynamicColor;
        final /* synthetic */ Function2<UiComposer, Integer, Unit> $content;

        RecomposeAction(boolean z, boolean z2, Function2<? super UiComposer, ? super Integer, Unit> function2, int i, int i2) {
            super(2);
            this.$darkTheme = z;
            this.$dynamicColor = z2;
            this.$content = (Function2<UiComposer, Integer, Unit>) function2;
            this.$$changed = i;
            this.$$default = i2;
        }

        @Override
        public final Object invoke(Object composer, Object changedFlags) {
            // Setting bit 1 of changed on the re-call tells BpmeTheme that its defaults were
            // already resolved, so the branch that reads them again is taken only if the composer
            // marks them invalid.
            BpmeThemeKt.BpmeTheme(this.$darkTheme, this.$dynamicColor, this.$content, (UiComposer) composer, this.$$changed | 1, this.$$default);
            return Unit.INSTANCE;
        }
    }
}
