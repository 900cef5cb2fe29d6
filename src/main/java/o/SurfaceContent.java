/*
 * Renders a Compose surface: it resolves defaulted arguments, records a change field for each
 * parameter, and then either skips or runs the body. The body passes the content color and the
 * summed elevation as two keyed values around an inner lambda. That lambda computes the background
 * color, builds the modifier chain from elevation, shape, border and color, and emits a layout
 * node carrying a measure policy, density, layout direction and view configuration. It then
 * invokes the caller's content. Finally it registers a lambda that calls Surface again with the
 * resolved arguments and bit 0 of changed set.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent {
    public static final void Surface(setDrawerTitle modifier, onHiddenChanged shape, long color, long contentColor, setLastMatrixRecalculationAnimationTime$ui_release brush, float elevation, final Function2<? super onStopNestedScroll, ? super Integer, Unit> content, onStopNestedScroll composer, final int changed, final int defaults) {
        // dirty starts from the caller's bits and gains one three-bit field per parameter, from
        // bits 1–3 for modifier up to bits 19–21 for content; a field is filled only when the
        // caller left it zero, with 4 when the composer's check returns true and 2 when it returns
        // false.
        int dirty = changed;
        AnalyticsDatabase_Impl.write(content, "");
        // Every later composer call goes through restartedComposer, the composer returned here,
        // and the restart scope read at the end comes from it too.
        onStopNestedScroll restartedComposer = composer.write(1412203386);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            // A defaulted modifier always writes 6 into bits 1–3, and the same holds for shape,
            // brush, elevation and content in their own fields (48, 24576, 196608, 1572864 are 6
            // shifted by 3, 12, 15 and 18).
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartedComposer.RemoteActionCompatParcelizer(modifier) ? 4 : 2) | changed;
        }
        int shapeDefault = defaults & 2;
        onHiddenChanged shape2;
        if (shapeDefault != 0) {
            dirty |= 48;
            shape2 = shape;
        } else {
            shape2 = shape;
            if ((changed & 112) == 0) {
                dirty |= restartedComposer.RemoteActionCompatParcelizer(shape) ? 32 : 16;
            }
        }
        // Color and contentColor never get 6: a defaulted one records 2 (128 or 1024) because its
        // real value is only computed later, and that field is cleared again once the default is
        // filled in.
        if ((changed & 896) == 0) {
            dirty |= (defaults & 4) == 0 && restartedComposer.read(color) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= (defaults & 8) == 0 && restartedComposer.read(contentColor) ? 2048 : 1024;
        }
        int brushDefault = defaults & 16;
        setLastMatrixRecalculationAnimationTime$ui_release brush2 = brush;
        if (brushDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartedComposer.RemoteActionCompatParcelizer(brush) ? 16384 : 8192;
        }
        int elevationDefault = defaults & 32;
        if (elevationDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= restartedComposer.IconCompatParcelizer(elevation) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= restartedComposer.RemoteActionCompatParcelizer(content) ? 1048576 : 524288;
        }
        setDrawerTitle modifier2;
        float elevation2;
        // The body is skipped only when bit 0 is clear and every field reads 2 after masking. The
        // mask keeps bit 0 plus the lowest and highest bit of each field, and 599186 is 2 in all
        // seven fields. So fields holding 2 or 6 pass and a 4 fails, and the restart lambda's
        // changed | 1 always forces the body to run.
        if (((dirty & 2995931) ^ 599186) == 0 && restartedComposer.MediaSessionCompat$ResultReceiverWrapper$1()) {
            restartedComposer.PlaybackStateCompat();
            modifier2 = modifier;
            elevation2 = elevation;
        } else {
            restartedComposer.ParcelableVolumeInfo$1();
            // Evaluate default arguments
            if ((changed & 1) != 0 && !restartedComposer.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver()) {
                restartedComposer.PlaybackStateCompat();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
                modifier2 = modifier;
            } else {
                // Defaults are filled in here: setDrawerTitle.write_3 for modifier, the theme
                // color for color, null for brush (so no border modifier is built) and
                // startInterceptRequestLayout.read(0.0F) for elevation. contentColor is derived
                // from the resolved color and gets color's field moved down to bits 1–3, e.g. 256
                // becomes 4.
                modifier2 = modifierDefault != 0 ? (setDrawerTitle) setDrawerTitle.write_3 : modifier;
                if (shapeDefault != 0) {
                    shape2 = onCreateAnimation.read();
                }
                if ((defaults & 4) != 0) {
                    getSceneString theme = getSceneString.INSTANCE;
                    color = ((getViewLifecycleOwner) ((ParseException) getSceneString.write(restartedComposer).RatingCompat$1).read()).write;
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    contentColor = getMaxHeight.RemoteActionCompatParcelizer(color, restartedComposer, (dirty >> 6) & 14);
                    dirty &= -7169;
                }
                brush2 = brushDefault != 0 ? null : brush2;
                elevation = elevationDefault != 0 ? startInterceptRequestLayout.read(0.0F) : elevation;
            }
            restartedComposer.write();
            blocksInteractionBelow blocksinteractionbelow = removePreDrawListener.IconCompatParcelizer;
            if (blocksinteractionbelow != null && blocksinteractionbelow.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("androidx.compose.material.Surface (Surface.kt:103)", "");
            }
            // The given elevation is added to the value read under getViewById's key, e.g. 2 read
            // plus 4 given yields 6.
            final float absoluteElevation = startInterceptRequestLayout.read(((startInterceptRequestLayout) restartedComposer.IconCompatParcelizer((setStatusBarBackgroundColor) getViewById.MediaBrowserCompat$CustomActionResultReceiver())).RemoteActionCompatParcelizer + elevation);
            // providedValues[1] uses the same key that was read above, so a Surface placed inside
            // content starts from this sum rather than from the outer value.
            getSystemServiceName[] providedValues = new getSystemServiceName[2];
            providedValues[0] = new getSystemServiceName<>((setStatusBarBackgroundColor) getOptimizationLevel.MediaBrowserCompat$CustomActionResultReceiver(), getViewLifecycleOwner.read(contentColor), true);
            providedValues[1] = new getSystemServiceName<>((setStatusBarBackgroundColor) getViewById.MediaBrowserCompat$CustomActionResultReceiver(), startInterceptRequestLayout.RemoteActionCompatParcelizer(absoluteElevation), true);
            // These copies exist because the anonymous lambda can only capture effectively final
            // locals, and color, elevation, shape and dirty are reassigned above.
            final setDrawerTitle surfaceModifier = modifier2;
            final onHiddenChanged surfaceShape = shape2;
            final long surfaceColor = color;
            final setLastMatrixRecalculationAnimationTime$ui_release surfaceBorder = brush2;
            final float surfaceElevation = elevation;
            final int surfaceDirty = dirty;
            elevation2 = elevation;
            setStatusBarBackgroundResource.MediaBrowserCompat$CustomActionResultReceiver(providedValues, (Function2) createEventForHost.read(restartedComposer, -1822160838, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    onStopNestedScroll composer = (onStopNestedScroll) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Masking with 11 keeps bit 0 and bits 1 and 3 of the lambda's changed value;
                    // the body is skipped only when that reads exactly 2 and the composer check
                    // returns true.
                    if ((intValue & 11) != 2 || !composer.MediaSessionCompat$ResultReceiverWrapper$1()) {
                        blocksInteractionBelow blocksinteractionbelow = removePreDrawListener.IconCompatParcelizer;
                        if (blocksinteractionbelow != null && blocksinteractionbelow.RemoteActionCompatParcelizer()) {
                            AnalyticsDatabase_Impl.write("androidx.compose.material.Surface.<anonymous> (Surface.kt:116)", "");
                        }
                        getMinWidth elevationOverlay = (getMinWidth) composer.IconCompatParcelizer((setStatusBarBackgroundColor) getViewById.read());
                        // Moves color's field from bits 7–9 down to bits 1–3, so a color recorded
                        // as 256 is passed to the overlay as 4.
                        int colorChanged = (surfaceDirty >> 6) & 14;
                        composer.MediaBrowserCompat$CustomActionResultReceiver(1561611256);
                        blocksInteractionBelow colorTracing = removePreDrawListener.IconCompatParcelizer;
                        if (colorTracing != null && colorTracing.RemoteActionCompatParcelizer()) {
                            AnalyticsDatabase_Impl.write("androidx.compose.material.surfaceColorAtElevation (Surface.kt:632)", "");
                        }
                        getSceneString theme = getSceneString.INSTANCE;
                        // The overlay only tints the theme's surface color
                        long backgroundColor = getViewLifecycleOwner.MediaBrowserCompat$CustomActionResultReceiver(surfaceColor, ((getViewLifecycleOwner) ((ParseException) getSceneString.write(composer).RatingCompat$1).read()).write) && elevationOverlay != null
                                ? elevationOverlay.RemoteActionCompatParcelizer(surfaceColor, absoluteElevation, composer, colorChanged & 14 | colorChanged >> 3 & 112 | colorChanged << 3 & 896)
                                : surfaceColor;
                        composer.MediaBrowserCompat$MediaItem();
                        // surfaceModifier is first combined with elevation and shape, then chained
                        // with a modifier built from the border and shape only when surfaceBorder
                        // is non-null (else the plain setDrawerTitle.write_3), and finally
                        // combined with backgroundColor and shape.
                        setDrawerTitle backgroundModifier = setOnViewTreeOwnersAvailable.IconCompatParcelizer(getDialog.IconCompatParcelizer(surfaceModifier, surfaceElevation, surfaceShape, false, 0L, 0L, 24).RemoteActionCompatParcelizer(surfaceBorder != null ? findViewByAccessibilityIdTraversal.write((setDrawerTitle) setDrawerTitle.write_3, surfaceBorder, surfaceShape) : (setDrawerTitle) setDrawerTitle.write_3), backgroundColor, surfaceShape);
                        AnalyticsDatabase_Impl.write(backgroundModifier, "");
                        AnalyticsDatabase_Impl.write(surfaceShape, "");
                        // The background chain is wrapped once more with the shape and true, then
                        // with SurfaceContentInit, and then with a SurfaceContentCoroutine keyed
                        // on Unit.INSTANCE; the layout node below takes this result.
                        setDrawerTitle surfaceNodeModifier = onFragmentPreAttached.MediaBrowserCompat$CustomActionResultReceiver(getVerticalSnapPreference.MediaBrowserCompat$CustomActionResultReceiver(initState.RemoteActionCompatParcelizer(backgroundModifier, 0.0F, 0.0F, 0.0F, 0.0F, 0L, surfaceShape, true, null, 0L, 0L, 59391), false, (Function1) SurfaceContentInit.INSTANCE), Unit.INSTANCE, (Function2) new SurfaceContentCoroutine(null));
                        Function2<? super onStopNestedScroll, ? super Integer, Unit> function2 = content;
                        int i2 = surfaceDirty;
                        composer.MediaBrowserCompat$CustomActionResultReceiver(733328855);
                        DrawerLayout.CustomActionResultReceiver alignmentCompanion = DrawerLayout.CustomActionResultReceiver_4;
                        onActivitySaveInstanceState measurePolicy = setPivotY.IconCompatParcelizer(DrawerLayout.CustomActionResultReceiver.MediaDescriptionCompat(), true, composer);
                        composer.MediaBrowserCompat$CustomActionResultReceiver(-1323940314);
                        smoothScrollBy density = (smoothScrollBy) composer.IconCompatParcelizer((setStatusBarBackgroundColor) updateAnchorInfoForLayout.RemoteActionCompatParcelizer());
                        viewRangeUpdate layoutDirection = (viewRangeUpdate) composer.IconCompatParcelizer((setStatusBarBackgroundColor) updateAnchorInfoForLayout.MediaBrowserCompat$CustomActionResultReceiver());
                        getRecycleChildrenOnDetach viewConfiguration = (getRecycleChildrenOnDetach) composer.IconCompatParcelizer((setStatusBarBackgroundColor) updateAnchorInfoForLayout.IconCompatParcelizer());
                        ReflectiveGenericLifecycleObserver.read companion = ReflectiveGenericLifecycleObserver.read_3;
                        Function0<ReflectiveGenericLifecycleObserver> nodeFactory = ReflectiveGenericLifecycleObserver.read.IconCompatParcelizer();
                        AnalyticsDatabase_Impl.write(surfaceNodeModifier, "");
                        Violation$2 materializer = new Violation$2(surfaceNodeModifier);
                        AnalyticsDatabase_Impl.write(materializer, "");
                        createNodeForChild createnodeforchild = new createNodeForChild(-1586257396, true);
                        createnodeforchild.write(materializer);
                        AnalyticsClient<Object, onStopNestedScroll, Integer, Object> skippableUpdate = (AnalyticsClient) (createEvent) createnodeforchild;
                        // The node can only be emitted through an applier of type
                        // onNestedPreScroll; any other applier stops composition with
                        // IllegalStateException before the node is touched.
                        if (!(composer.MediaMetadataCompat$1() instanceof onNestedPreScroll)) {
                            throw new IllegalStateException("Invalid applier".toString());
                        }
                        composer.ParcelableVolumeInfo();
                        // nodeFactory is used only when MediaSessionCompat$QueueItem$1 returns
                        // true; otherwise MediaSessionCompat$Token$1 runs and no node is built.
                        if (composer.MediaSessionCompat$QueueItem$1()) {
                            composer.RemoteActionCompatParcelizer(nodeFactory);
                        } else {
                            composer.MediaSessionCompat$Token$1();
                        }
                        composer.RemoteActionCompatParcelizer();
                        AnalyticsDatabase_Impl.write(composer, "");
                        ReflectiveGenericLifecycleObserver.read companion2 = ReflectiveGenericLifecycleObserver.read_3;
                        // Four Consumer calls attach measurePolicy, density, layoutDirection and
                        // viewConfiguration, each paired with its own value from
                        // ReflectiveGenericLifecycleObserver.read. They sit between the composer's
                        // RemoteActionCompatParcelizer() and IconCompatParcelizer() calls.
                        Consumer.IconCompatParcelizer(composer, measurePolicy, ReflectiveGenericLifecycleObserver.read.RemoteActionCompatParcelizer());
                        ReflectiveGenericLifecycleObserver.read companion3 = ReflectiveGenericLifecycleObserver.read_3;
                        Consumer.IconCompatParcelizer(composer, density, ReflectiveGenericLifecycleObserver.read.MediaBrowserCompat$CustomActionResultReceiver());
                        ReflectiveGenericLifecycleObserver.read companion4 = ReflectiveGenericLifecycleObserver.read_3;
                        Consumer.IconCompatParcelizer(composer, layoutDirection, ReflectiveGenericLifecycleObserver.read.read());
                        ReflectiveGenericLifecycleObserver.read companion5 = ReflectiveGenericLifecycleObserver.read_3;
                        Consumer.IconCompatParcelizer(composer, viewConfiguration, ReflectiveGenericLifecycleObserver.read.MediaDescriptionCompat());
                        composer.IconCompatParcelizer();
                        AnalyticsDatabase_Impl.write(composer, "");
                        skippableUpdate.RemoteActionCompatParcelizer(new startForegroundService<>(composer), composer, 0);
                        composer.MediaBrowserCompat$CustomActionResultReceiver(2058660585);
                        composer.MediaBrowserCompat$CustomActionResultReceiver(-2137368960);
                        setScaleY boxScope = (setScaleY) setRotation.INSTANCE;
                        composer.MediaBrowserCompat$CustomActionResultReceiver(1539610176);
                        // content receives its own field moved to bits 1–3: (i2 >> 18) & 14 turns
                        // 1048576, a content field of 4, into 4.
                        function2.invoke(composer, Integer.valueOf((i2 >> 18) & 14));
                        // The five MediaBrowserCompat$MediaItem calls equal in number the keyed
                        // MediaBrowserCompat$CustomActionResultReceiver calls made after the
                        // background color, so adding or removing a keyed call above needs a
                        // matching change here.
                        composer.MediaBrowserCompat$MediaItem();
                        composer.MediaBrowserCompat$MediaItem();
                        composer.MediaBrowserCompat$MediaItem();
                        composer.MediaBrowserCompat$MediaItem$1();
                        composer.MediaBrowserCompat$MediaItem();
                        composer.MediaBrowserCompat$MediaItem();
                    } else {
                        composer.PlaybackStateCompat();
                    }
                    return Unit.INSTANCE;
                }
            }), restartedComposer, 56);
        }
        final setDrawerTitle restartModifier = modifier2;
        final onHiddenChanged restartShape = shape2;
        final long restartColor = color;
        final long restartContentColor = contentColor;
        final setLastMatrixRecalculationAnimationTime$ui_release restartBrush = brush2;
        final float restartElevation = elevation2;
        // A null scope registers nothing. Otherwise the lambda passes the resolved arguments, so
        // defaults are recomputed only when
        // MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver returns
        // true, and changed | 1 makes that call fail the skip test.
        registerReceiver scope = restartedComposer.MediaBrowserCompat$ItemReceiver();
        if (scope != null) {
            // Recompose with the same arguments
            scope.RemoteActionCompatParcelizer((Function2) new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    SurfaceContent.Surface(restartModifier, restartShape, restartColor, restartContentColor, restartBrush, restartElevation, content, (onStopNestedScroll) obj, changed | 1, defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
