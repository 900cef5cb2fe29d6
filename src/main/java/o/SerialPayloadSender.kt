/*
 * Draws a loading placeholder. ShimmerTile decorates a base chain and passes it to ShimmerLayout.
 * ShimmerLayout builds an outer and an inner column group, emits one ShimmerItem per index below
 * count, then adds a trailing element whose size value depends on largeSpacing. Each function gets
 * its composer from parent.write with its own fixed key. ShimmerLayout and ShimmerTile compare
 * their arguments through that composer to build a dirty mask, and they skip their body when it
 * shows no change. Each function ends by registering a lambda that calls itself again with the new
 * parent and changed or 1.
 */
package o

object SerialPayloadSender {

    /**
     * Builds one placeholder box from setDrawerTitle.write_3 with the values 70 or 142 and 32,
     * applies the 5-valued shape, and hands the result with the shared animation value to
     * encodeInteractionResponsesData.IconCompatParcelizer. No dirty mask is computed, so the body
     * runs on every call. changed is never inspected; it is only forwarded, OR-ed with 1, to the
     * restart lambda.
     */
    @JvmStatic
    fun ShimmerItem(index: Int, animation: `PersonRequestData$Companion`, parent: onStopNestedScroll, changed: Int) {
        val composer = parent.write(-1783634621)
        val tracer = removePreDrawListener.IconCompatParcelizer
        // The trace label is written only when removePreDrawListener.IconCompatParcelizer is
        // non-null and its RemoteActionCompatParcelizer() returns true.
        if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
            AnalyticsDatabase_Impl.write("com.example.mobile.app.homelibrary.ui.custom.ShimmerItem (ShimmerTile.kt:28)", "")
        }
        // Even items are narrow, odd items are wide.
        var modifier: setDrawerTitle = setImageZoom.write(
            setDrawerTitle.write_3,
            startInterceptRequestLayout.read(if (index % 2 == 0) 70 else 142),
            startInterceptRequestLayout.read(32F)
        )
        // Example: index 3 gives 3 % 2 == 1, so the box gets 142. ShimmerLayout passes indices 0
        // until count, so the first item always gets 70.
        val shape = ConstraintLayout.RemoteActionCompatParcelizer(startInterceptRequestLayout.read(5F)) as onHiddenChanged
        // ShimmerTile applies the same shape value and the identical argument list, including
        // 59391, to the tile, so change both together to keep item and tile matching.
        modifier = initState.RemoteActionCompatParcelizer(
            modifier, 0F, 0F, 0F, 0F, 0L, shape, true, null, 0L, 0L, 59391
        )
        // Within one ShimmerLayout call, every item receives a value read from the same
        // animationResult.
        encodeInteractionResponsesData.IconCompatParcelizer(
            animation,
            modifier,
            false,
            false,
            null,
            0F,
            Int.MAX_VALUE,
            false,
            false,
            false,
            null,
            false,
            null,
            null,
            `FragmentTabHost$SavedState$1`.write.`MediaBrowserCompat$CustomActionResultReceiver`(),
            false,
            composer,
            1572872,
            24576,
            49084
        )
        // A non-null result means the composer wants a way to rerun this call. The lambda reruns
        // ShimmerItem with the captured index and animation.
        composer.`MediaBrowserCompat$ItemReceiver`()?.RemoteActionCompatParcelizer { updated: onStopNestedScroll, _: Int ->
            ShimmerItem(index, animation, updated, changed or 1)
        }
    }

    /**
     * Lays out count ShimmerItem boxes plus a trailing element. defaults flags omitted parameters:
     * 1 for count, 2 for largeSpacing, 4 for modifier. Only flag 4 changes behaviour, by swapping
     * in setDrawerTitle.write_3. Each parameter owns a slot in changed and dirty: 14 for count,
     * 112 for largeSpacing, 896 for modifier.
     */
    @JvmStatic
    fun ShimmerLayout(count: Int, largeSpacing: Boolean, modifier: setDrawerTitle?, parent: onStopNestedScroll, changed: Int, defaults: Int) {
        val composer = parent.write(-1527969638)
        var current = modifier

        // Record which parameters changed since the last composition.
        var dirty: Int
        if ((defaults and 1) != 0) dirty = changed or 6
        else if ((changed and 14) == 0) {
            // The composer is asked only when the caller's slot is empty. true records 4 and false
            // records 2; the skip test below accepts only the 2 pattern.
            dirty = (if (composer.RemoteActionCompatParcelizer(count)) 4 else 2) or changed
        } else dirty = changed
        if ((defaults and 2) != 0) dirty = dirty or 48
        else if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.RemoteActionCompatParcelizer(largeSpacing)) 32 else 16)
        }
        if ((defaults and 4) != 0) dirty = dirty or 384
        else if ((changed and 896) == 0) {
            dirty = dirty or (if (composer.RemoteActionCompatParcelizer(current)) 256 else 128)
        }

        // Example: all three answers false gives 2 | 16 | 128 = 146, and 146 and 731 is 146, so
        // the body may be skipped. If count's answer is true instead, dirty is 148, which masks to
        // 144, and the body runs.
        if ((dirty and 731) == 146 && composer.`MediaSessionCompat$ResultReceiverWrapper$1`()) composer.PlaybackStateCompat()
        else {
            // This runs after the skip decision. The restart lambda captures the replaced value
            // together with the original defaults.
            if ((defaults and 4) != 0) current = setDrawerTitle.write_3
            val tracer = removePreDrawListener.IconCompatParcelizer
            if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("com.example.mobile.app.homelibrary.ui.custom.ShimmerLayout (ShimmerTile.kt:36)", "")
            }
            // The fixed number 2131820547 is resolved against the composer once per run. The loop
            // below casts the result to ParseException for each item, which throws
            // ClassCastException if another type comes back.
            val animationResult = `Serializers$interactionResponseSerializer$2$1`.IconCompatParcelizer(
                `Serializers$messageCenterConfigurationSerializer$2$1`.IconCompatParcelizer(2131820547),
                composer
            )
            // The chain ShimmerTile passes in already carries 15, 16, 15 and 0, so these four
            // values are applied a second time here.
            val padded = setTransitionDuration.write(
                current,
                startInterceptRequestLayout.read(15F), startInterceptRequestLayout.read(16F),
                startInterceptRequestLayout.read(15F), startInterceptRequestLayout.read(0F)
            )

            // Outer column
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-483455358)
            val arrangement = setTranslationX.RemoteActionCompatParcelizer()
            val measurePolicy = setProgress.write(
                arrangement,
                DrawerLayout.CustomActionResultReceiver.`MediaBrowserCompat$MediaItem`(),
                composer
            )
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-1323940314)
            // These three reads are cast to fixed types, and a different stored type throws
            // ClassCastException.
            val density = composer.IconCompatParcelizer(updateAnchorInfoForLayout.RemoteActionCompatParcelizer()) as smoothScrollBy
            val layoutDirection = composer.IconCompatParcelizer(updateAnchorInfoForLayout.`MediaBrowserCompat$CustomActionResultReceiver`()) as viewRangeUpdate
            val viewConfiguration = composer.IconCompatParcelizer(updateAnchorInfoForLayout.IconCompatParcelizer()) as getRecycleChildrenOnDetach
            val factory = ReflectiveGenericLifecycleObserver.read.IconCompatParcelizer()
            val content = Violation.write(padded)
            // The order that follows must be kept: the applier type check, ParcelableVolumeInfo(),
            // creation through factory or the fallback call, the four Consumer writes, and finally
            // content. The inner column repeats this sequence exactly.
            if (composer.`MediaMetadataCompat$1`() !is onNestedPreScroll) throw IllegalStateException(("Invalid applier").toString())
            composer.ParcelableVolumeInfo()
            // factory is handed to the composer only when
            // composer.`MediaSessionCompat$QueueItem$1`() is true. Otherwise
            // `MediaSessionCompat$Token$1`() runs and factory goes unused.
            if (composer.`MediaSessionCompat$QueueItem$1`()) composer.RemoteActionCompatParcelizer(factory) else composer.`MediaSessionCompat$Token$1`()
            composer.RemoteActionCompatParcelizer()
            // Each value is paired with a different getter on
            // ReflectiveGenericLifecycleObserver.read, and swapping the pairs would store a value
            // under the wrong getter.
            Consumer.IconCompatParcelizer(composer, measurePolicy, ReflectiveGenericLifecycleObserver.read.RemoteActionCompatParcelizer())
            Consumer.IconCompatParcelizer(composer, density, ReflectiveGenericLifecycleObserver.read.`MediaBrowserCompat$CustomActionResultReceiver`())
            Consumer.IconCompatParcelizer(composer, layoutDirection, ReflectiveGenericLifecycleObserver.read.read())
            Consumer.IconCompatParcelizer(composer, viewConfiguration, ReflectiveGenericLifecycleObserver.read.MediaDescriptionCompat())
            composer.IconCompatParcelizer()
            // content comes from Violation.write(padded), so the outer column's chain takes effect
            // only after the four values are stored.
            content.RemoteActionCompatParcelizer(startForegroundService(composer), composer, 0)
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(2058660585)
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-1163856341)

            // Inner column holding the shimmer items
            val columnModifier = (MotionEffect.INSTANCE as setTranslationY).read(
                setDrawerTitle.write_3,
                DrawerLayout.CustomActionResultReceiver.`MediaBrowserCompat$MediaItem`()
            )
            // The inner arrangement gets 24 and the outer one gets no value, so only the items
            // inside the inner column use this 24.
            val spacing = setTranslationX.RemoteActionCompatParcelizer(startInterceptRequestLayout.read(24F)) as setTranslationX._1
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-483455358)
            val measurePolicy2 = setProgress.write(
                spacing,
                DrawerLayout.CustomActionResultReceiver.`MediaBrowserCompat$MediaItem`(),
                composer
            )
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-1323940314)
            val density2 = composer.IconCompatParcelizer(updateAnchorInfoForLayout.RemoteActionCompatParcelizer()) as smoothScrollBy
            val layoutDirection2 = composer.IconCompatParcelizer(updateAnchorInfoForLayout.`MediaBrowserCompat$CustomActionResultReceiver`()) as viewRangeUpdate
            val viewConfiguration2 = composer.IconCompatParcelizer(updateAnchorInfoForLayout.IconCompatParcelizer()) as getRecycleChildrenOnDetach
            val factory2 = ReflectiveGenericLifecycleObserver.read.IconCompatParcelizer()
            val content2 = Violation.write(columnModifier)
            if (composer.`MediaMetadataCompat$1`() !is onNestedPreScroll) throw IllegalStateException(("Invalid applier").toString())
            composer.ParcelableVolumeInfo()
            if (composer.`MediaSessionCompat$QueueItem$1`()) {
                composer.RemoteActionCompatParcelizer(factory2)
            } else composer.`MediaSessionCompat$Token$1`()
            composer.RemoteActionCompatParcelizer()
            Consumer.IconCompatParcelizer(
                composer, measurePolicy2, ReflectiveGenericLifecycleObserver.read.RemoteActionCompatParcelizer()
            )
            Consumer.IconCompatParcelizer(
                composer, density2, ReflectiveGenericLifecycleObserver.read.`MediaBrowserCompat$CustomActionResultReceiver`()
            )
            Consumer.IconCompatParcelizer(
                composer, layoutDirection2, ReflectiveGenericLifecycleObserver.read.read()
            )
            Consumer.IconCompatParcelizer(
                composer, viewConfiguration2, ReflectiveGenericLifecycleObserver.read.MediaDescriptionCompat()
            )
            composer.IconCompatParcelizer()
            content2.RemoteActionCompatParcelizer(
                startForegroundService(composer), composer, 0
            )
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(2058660585)
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-1163856341)
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(1350888198)
            // A count of 0 or less emits no items, but key 1350888198 is still opened and closed.
            // Example: count 3 gives indices 0, 1 and 2, with values 70, 142 and 70.
            for (index in 0 until count) {
                ShimmerItem(index, ((animationResult as ParseException).read() as `PersonRequestData$Companion`), composer, 64)
            }
            // Before the loop, nine keyed calls are opened and two ParcelableVolumeInfo() calls
            // are made. Across the two closing runs there are nine
            // `MediaBrowserCompat$MediaItem`() and two `MediaBrowserCompat$MediaItem$1`() calls,
            // so adding or removing one side requires the matching change on the other.
            composer.`MediaBrowserCompat$MediaItem`()
            composer.`MediaBrowserCompat$MediaItem`()
            composer.`MediaBrowserCompat$MediaItem`()
            composer.`MediaBrowserCompat$MediaItem$1`()
            composer.`MediaBrowserCompat$MediaItem`()
            composer.`MediaBrowserCompat$MediaItem`()
            // Each branch opens its own distinct key and closes it before the shared closing run.
            // The trailing element gets 76 when largeSpacing is true and 24 when it is false.
            if (largeSpacing) {
                composer.`MediaBrowserCompat$CustomActionResultReceiver`(1350888309)
                setWarmth.RemoteActionCompatParcelizer(setImageZoom.read(setDrawerTitle.write_3, startInterceptRequestLayout.read(76F)), composer, 6)
                composer.`MediaBrowserCompat$MediaItem`()
            } else {
                composer.`MediaBrowserCompat$CustomActionResultReceiver`(1350888380)
                setWarmth.RemoteActionCompatParcelizer(setImageZoom.read(setDrawerTitle.write_3, startInterceptRequestLayout.read(24F)), composer, 6)
                composer.`MediaBrowserCompat$MediaItem`()
            }
            composer.`MediaBrowserCompat$MediaItem`()
            composer.`MediaBrowserCompat$MediaItem`()
            composer.`MediaBrowserCompat$MediaItem$1`()
            composer.`MediaBrowserCompat$MediaItem`()
            composer.`MediaBrowserCompat$MediaItem`()
            removePreDrawListener.IconCompatParcelizer?.RemoteActionCompatParcelizer()
        }
        // On rerun the captured current and the original defaults are passed back, so flag 4
        // replaces current with the same setDrawerTitle.write_3 again.
        composer.`MediaBrowserCompat$ItemReceiver`()?.RemoteActionCompatParcelizer { updated: onStopNestedScroll, _: Int ->
            ShimmerLayout(count, largeSpacing, current, updated, changed or 1, defaults)
        }
    }

    /**
     * Builds the decorated chain once and delegates everything else to ShimmerLayout. Only two
     * slots are tracked: 14 for count and 112 for largeSpacing.
     */
    @JvmStatic
    fun ShimmerTile(count: Int, largeSpacing: Boolean, parent: onStopNestedScroll, changed: Int) {
        val composer = parent.write(-920372421)
        val dirtyCount = if ((changed and 14) == 0) (if (composer.RemoteActionCompatParcelizer(count)) 4 else 2) or changed else changed
        val dirty = if ((changed and 112) == 0) (if (composer.RemoteActionCompatParcelizer(largeSpacing)) 32 else 16) or dirtyCount else dirtyCount
        // Example: both answers false gives 2 | 16 = 18, and 18 and 91 is 18, so the body may be
        // skipped. Any true answer adds 4 or 32, and the body runs.
        if ((dirty and 91) == 18 && composer.`MediaSessionCompat$ResultReceiverWrapper$1`()) composer.PlaybackStateCompat()
        else {
            val tracer = removePreDrawListener.IconCompatParcelizer
            if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write("com.example.mobile.app.homelibrary.ui.custom.ShimmerTile (ShimmerTile.kt:61)", "")
            }
            // Each step wraps the previous one, so the order below is fill, the values 15, 16, 15
            // and 0, then getDialog with 10, the 5-valued shape, and finally background.
            val filled = setImageZoom.IconCompatParcelizer(setImageZoom.RemoteActionCompatParcelizer(setDrawerTitle.write_3))
            val shadowed = getDialog.IconCompatParcelizer(
                setTransitionDuration.write(
                    filled,
                    startInterceptRequestLayout.read(15F), startInterceptRequestLayout.read(16F),
                    startInterceptRequestLayout.read(15F), startInterceptRequestLayout.read(0F)
                ),
                startInterceptRequestLayout.read(10F), null, false, 0L, 0L, 30
            )
            val shape = ConstraintLayout.RemoteActionCompatParcelizer(startInterceptRequestLayout.read(5F)) as onHiddenChanged
            val clipped = initState.RemoteActionCompatParcelizer(
                shadowed, 0F, 0F, 0F, 0F, 0L, shape, true, null, 0L, 0L, 59391
            )
            val background = setOnViewTreeOwnersAvailable.IconCompatParcelizer(
                clipped,
                getViewLifecycleOwner.RemoteActionCompatParcelizer.`MediaBrowserCompat$MediaItem$1`(),
                onCreateAnimation.read()
            )
            // The same tag string goes to `findOnePartiallyOrCompletelyInvisibleChild$5` below, so
            // edit both together.
            AnalyticsDatabase_Impl.write("testTag_shimmer_tile", "")
            // The chain is wrapped twice, first with the tag and then with ShimmerTileSemantics.
            // The expression (dirty and 14) or (dirty and 112) forwards count and largeSpacing
            // into the same slots ShimmerLayout reads; for example, dirty 20 forwards 20. The
            // modifier slot stays 0, so ShimmerLayout asks the composer itself, and defaults 0
            // keeps the chain as given.
            ShimmerLayout(
                count,
                largeSpacing,
                getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                    getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                        background, false, `findOnePartiallyOrCompletelyInvisibleChild$5`("testTag_shimmer_tile")
                    ),
                    false,
                    ShimmerTileSemantics
                ),
                composer,
                (dirty and 14) or (dirty and 112),
                0
            )
        }
        composer.`MediaBrowserCompat$ItemReceiver`()?.RemoteActionCompatParcelizer { updated: onStopNestedScroll, _: Int ->
            ShimmerTile(count, largeSpacing, updated, changed or 1)
        }
    }

    sealed class SendNextUnsentPayloadState {

        object Idle: SendNextUnsentPayloadState()

        /**
         * Equality and hash depend only on tiles through List equality. Two instances with
         * element-wise equal lists, including two empty lists, are therefore equal and share a
         * hash.
         */
        class Success(@JvmField val tiles: List<AdobeCallbackWithError.RatingCompat>): SendNextUnsentPayloadState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Success) return false
                return tiles == other.tiles
            }

            override fun hashCode(): Int {
                return tiles.hashCode()
            }

            override fun toString(): String {
                return "Success(tiles=$tiles)"
            }
        }
    }

    /**
     * Being an object, the same instance reaches getVerticalSnapPreference on every call. Invoking
     * it forwards the view to RecyclerView.RemoteActionCompatParcelizer and returns Unit.
     */
    private object ShimmerTileSemantics : Function1<addAnimatingView, Unit> {
        override operator fun invoke(view: addAnimatingView) {
            RecyclerView.RemoteActionCompatParcelizer(view)
        }
    }
}
