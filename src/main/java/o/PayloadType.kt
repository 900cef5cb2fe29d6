/*
 * Draws a one-button alert dialog and holds one shared content lambda for a tile.
 * OneButtonAlertDialogLayout packs per-parameter change flags into a dirty mask and skips its body
 * when the composer allows. Otherwise it fills in defaults, remembers a Boolean shown state and,
 * while that state is true, builds nested content lambdas for the confirm button, its label and
 * the message text, then hands them to setGuidelineEnd. Clicking the button runs the caller's
 * callback and then sets the shared state to false. Companion builds its lambda once, at
 * initialisation, and exposes it as lambda1.
 */
package o

object PayloadType {

    /**
     * Shows an alert dialog with [message] and a single button labelled [buttonText]. Pressing the button
     * calls [onButtonClick] and closes the dialog.
     */
    @JvmStatic
    fun OneButtonAlertDialogLayout(
        title: Function2<onStopNestedScroll, Int, Unit>?,
        message: String,
        buttonText: String,
        onButtonClick: Function0<Unit>,
        shape: onHiddenChanged?,
        parentComposer: onStopNestedScroll,
        changed: Int,
        defaults: Int,
    ) {
        // Every call below goes through the composer returned here, including the restart-scope
        // lookup at the end, so nothing may run on parentComposer directly after this.
        val composer = parentComposer.write(-442363971)
        // Bit 0 of defaults means the caller omitted title; bits 1, 2, 3 and 4 (values 2, 4, 8,
        // 0x10) mean the same for message, buttonText, onButtonClick and shape.
        val titleDefault = defaults and 1
        var dirty: Int
        var restartLambda: Function2<onStopNestedScroll, Int, Unit>?
        // Change flags per parameter, three bits each starting at bit 1
        if (titleDefault != 0) {
            // An omitted title gets 6 in its slot (bits 1 to 3) without asking the composer.
            dirty = changed or 6
            restartLambda = title
        } else if ((changed and 0xe) == 0) {
            restartLambda = title
            // The caller sent no flags for title (bits 1 to 3 of changed are zero), so the
            // composer call decides: 4 when it returns true, 2 otherwise.
            dirty = (if (composer.RemoteActionCompatParcelizer(title)) 4 else 2) or changed
        } else {
            restartLambda = title
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            // Same rule for message in bits 4 to 6: 0x30 when omitted, else 32 or 16 from the
            // composer call; caller flags already present are kept as they are.
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.RemoteActionCompatParcelizer(message)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            // buttonText uses bits 7 to 9: 0x180 when omitted, else 256 or 128.
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.RemoteActionCompatParcelizer(buttonText)) 256 else 128)
        }
        if ((defaults and 8) != 0) {
            // onButtonClick uses bits 10 to 12: 0xc00 when omitted, else 2048 or 1024.
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.RemoteActionCompatParcelizer(onButtonClick)) 2048 else 1024)
        }
        var currentShape: onHiddenChanged?
        if ((0xe000 and changed) == 0) {
            val shapeFlags: Int
            if ((defaults and 0x10) == 0) {
                currentShape = shape
                // shape uses bits 13 to 15. When the caller supplied it, the composer call gives
                // 16384 or 8192. An omitted shape always records 8192 and is never passed to the
                // composer call.
                shapeFlags = if (composer.RemoteActionCompatParcelizer(shape)) 16384 else 8192
            } else {
                currentShape = shape
                shapeFlags = 8192
            }
            dirty = dirty or shapeFlags
        } else {
            currentShape = shape
        }
        // 0xb6db keeps bit 0 and the low and high flag of each slot. The body is skipped only when
        // bit 0 is clear and every slot has its low flag (2, 16, 128, 1024, 8192) set and its high
        // flag clear, and the composer call also returns true. Example: all five arguments
        // reported false gives 2|16|128|1024|8192 = 9362, which matches.
        if ((0xb6db and dirty) == 9362 && composer.`MediaSessionCompat$ResultReceiverWrapper$1`()) {
            composer.PlaybackStateCompat()
        } else {
            composer.`ParcelableVolumeInfo$1`()
            // Bit 0 of changed marks a run started by the restart lambda. If the composer call
            // also returns false, the values already held are kept, and only the shape slot is
            // cleared when shape was omitted.
            if ((changed and 1) != 0 &&
                !composer.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`()
            ) {
                composer.PlaybackStateCompat()
                if ((defaults and 0x10) != 0) {
                    dirty = dirty and 0xe000.inv()
                }
            } else {
                // Otherwise omitted arguments get their defaults: title becomes null and shape
                // comes from prepareChildren. Clearing bits 13 to 15 stops the shape slot from
                // feeding flags into setGuidelineEnd.
                if (titleDefault != 0) {
                    restartLambda = null
                }
                if ((defaults and 0x10) != 0) {
                    currentShape = prepareChildren.RemoteActionCompatParcelizer() as onHiddenChanged
                    dirty = dirty and 0xe000.inv()
                }
            }
            composer.write()
            // A trace record is written only when the tracer exists and its check returns true;
            // the string names the call site and is not used for anything else here.
            val tracer = removePreDrawListener.IconCompatParcelizer
            if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
                AnalyticsDatabase_Impl.write(
                    "com.bp.mobile.bpme.homelibrary.ui.custom.OneButtonAlertDialogLayout (OneButtonAlertDialogLayout.kt:20)",
                    ""
                )
            }
            // Remembered visibility state of the dialog, initially shown
            composer.`MediaBrowserCompat$CustomActionResultReceiver`(-492369756)
            // The slot holds the sentinel from onStopNestedScroll.write on the first pass only. At
            // that point a new state holding true is created and written back with
            // read(remembered), so later passes reuse the same state object.
            var remembered = composer.`MediaSessionCompat$QueueItem`()
            if (remembered === onStopNestedScroll.write.RemoteActionCompatParcelizer()) {
                remembered = `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback`
                    .`MediaBrowserCompat$CustomActionResultReceiver`(true, null)
                composer.read(remembered)
            }
            composer.`MediaBrowserCompat$MediaItem`()
            val showDialog = remembered as getAttributionTag<Boolean>
            // The whole dialog is emitted only while this state reads true. The click handler
            // writes false, so after one click nothing is emitted on later passes, unless
            // something else writes true to the same state.
            if (showDialog.read()) {
                val providedValues = arrayOf<getSystemServiceName<*>>(
                    getSystemServiceName(Constraints.RemoteActionCompatParcelizer(), AndroidUtils, true)
                )
                // The content lambda below runs with the single provided value built above; 56 is
                // the flags argument for this call.
                setStatusBarBackgroundResource.`MediaBrowserCompat$CustomActionResultReceiver`(
                    providedValues,
                    createEventForHost.read(composer, -1197250408, { contentComposer: onStopNestedScroll, contentChanged: Int ->
                        if ((contentChanged and 0xb) == 2 &&
                            contentComposer.`MediaSessionCompat$ResultReceiverWrapper$1`()
                        ) {
                            // Content is skipped when bits 0, 1 and 3 of contentChanged equal
                            // exactly 2 and the composer call returns true.
                            contentComposer.PlaybackStateCompat()
                        } else {
                            val contentTracer = removePreDrawListener.IconCompatParcelizer
                            if (contentTracer != null && contentTracer.RemoteActionCompatParcelizer()) {
                                AnalyticsDatabase_Impl.write(
                                    "com.bp.mobile.bpme.homelibrary.ui.custom.OneButtonAlertDialogLayout.<anonymous> (OneButtonAlertDialogLayout.kt:30)",
                                    ""
                                )
                            }
                            val containerColor =
                                getViewLifecycleOwner.RemoteActionCompatParcelizer.`MediaBrowserCompat$MediaItem$1`()
                            // An empty dismiss callback is passed, so a dismiss request runs no
                            // code here and leaves the shown state true.
                            val onDismiss: Function0<Unit> = {}
                            val confirmButton = createEventForHost.read(
                                contentComposer,
                                -2102299824,
                                { buttonComposer: onStopNestedScroll, buttonChanged: Int ->
                                    if ((buttonChanged and 0xb) == 2 &&
                                        buttonComposer.`MediaSessionCompat$ResultReceiverWrapper$1`()
                                    ) {
                                        buttonComposer.PlaybackStateCompat()
                                    } else {
                                        val buttonTracer = removePreDrawListener.IconCompatParcelizer
                                        if (buttonTracer != null && buttonTracer.RemoteActionCompatParcelizer()) {
                                            AnalyticsDatabase_Impl.write(
                                                "com.bp.mobile.bpme.homelibrary.ui.custom.OneButtonAlertDialogLayout.<anonymous>.<anonymous> (OneButtonAlertDialogLayout.kt:39)",
                                                ""
                                            )
                                        }
                                        // Remembered click handler, rebuilt when the callback or the state changes
                                        buttonComposer.`MediaBrowserCompat$CustomActionResultReceiver`(511388516)
                                        // Both checks are made on separate lines so that both
                                        // composer calls run every time, before their results are
                                        // combined. This means each value is recorded even when
                                        // the first check already reports a change.
                                        val clickChanged = buttonComposer.RemoteActionCompatParcelizer(onButtonClick)
                                        val stateChanged = buttonComposer.RemoteActionCompatParcelizer(showDialog)
                                        var clickHandler = buttonComposer.`MediaSessionCompat$QueueItem`()
                                        if ((clickChanged or stateChanged) ||
                                            clickHandler === onStopNestedScroll.write.RemoteActionCompatParcelizer()
                                        ) {
                                            // The new handler runs the caller's callback first and
                                            // then hides the dialog by writing false to the shared
                                            // state. It is stored with read(clickHandler) so that
                                            // later passes can reuse it.
                                            clickHandler = {
                                                onButtonClick.invoke()
                                                showDialog.read(false)
                                            }
                                            buttonComposer.read(clickHandler)
                                        }
                                        buttonComposer.`MediaBrowserCompat$MediaItem`()
                                        // The button gets the remembered handler and the label
                                        // content lambda; 805306368 and 510 are the flag arguments
                                        // for this call.
                                        setContentId.RemoteActionCompatParcelizer(
                                            clickHandler as Function0<Unit>, null, false, null, null, null, null, null, null,
                                            createEventForHost.read(
                                                buttonComposer,
                                                -669280909,
                                                object : AnalyticsClient<setImagePanY, onStopNestedScroll, Int, Unit> {
                                                    override fun RemoteActionCompatParcelizer(
                                                        scope: setImagePanY,
                                                        labelComposer: onStopNestedScroll,
                                                        labelChanged: Int,
                                                    ) {
                                                        // The mask 0x51 covers bits 0, 4 and 6. The label is
                                                        // skipped only when bit 4 alone of these is set and
                                                        // the composer call returns true.
                                                        if ((labelChanged and 0x51) == 16 &&
                                                            labelComposer.`MediaSessionCompat$ResultReceiverWrapper$1`()
                                                        ) {
                                                            labelComposer.PlaybackStateCompat()
                                                        } else {
                                                            val labelTracer = removePreDrawListener.IconCompatParcelizer
                                                            if (labelTracer != null && labelTracer.RemoteActionCompatParcelizer()) {
                                                                AnalyticsDatabase_Impl.write(
                                                                    "com.bp.mobile.bpme.homelibrary.ui.custom.OneButtonAlertDialogLayout.<anonymous>.<anonymous>.<anonymous> (OneButtonAlertDialogLayout.kt:43)",
                                                                    ""
                                                                )
                                                            }
                                                            val textColor =
                                                                currentTimeSeconds.`MediaBrowserCompat$SearchResultReceiver`()
                                                            // Wraps setDrawerTitle.write_3 twice: first with the
                                                            // lambda made from the tag string, then with a
                                                            // lambda that passes each addAnimatingView to
                                                            // RecyclerView.RemoteActionCompatParcelizer.
                                                            val labelModifier =
                                                                getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                                                                    getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                                                                        setDrawerTitle.write_3 as setDrawerTitle,
                                                                        false,
                                                                        `findOnePartiallyOrCompletelyInvisibleChild$5`("testTag_positive_button_dialog")
                                                                            as Function1<addAnimatingView, Unit>
                                                                    ),
                                                                    false,
                                                                    { view: addAnimatingView -> RecyclerView.RemoteActionCompatParcelizer(view) }
                                                                )
                                                            // The buttonText slot (bits 7 to 9) is moved down to
                                                            // bits 1 to 3, the slot of the text argument, and
                                                            // 0x180 is added. Example: buttonText reported true
                                                            // gives 256, and 256 shr 6 = 4, so the flags are 4
                                                            // or 0x180 = 388.
                                                            setupForInsets.write(
                                                                buttonText, labelModifier, textColor, 0L, null, null, null, 0L,
                                                                null, null, 0L, 0, false, 0, null, null, labelComposer,
                                                                ((dirty shr 6) and 0xe) or 0x180, 0, 65528
                                                            )
                                                        }
                                                    }
                                                }
                                            ) as AnalyticsClient<setImagePanY, onStopNestedScroll, Int, Unit>,
                                            buttonComposer, 805306368, 510
                                        )
                                    }
                                }
                            ) as Function2<onStopNestedScroll, Int, Unit>
                            // Read after the defaults step, so an omitted title reaches
                            // setGuidelineEnd as null, while a supplied one keeps its value.
                            val titleContent = restartLambda
                            val text = createEventForHost.read(
                                contentComposer,
                                -851793429,
                                { textComposer: onStopNestedScroll, textChanged: Int ->
                                    if ((textChanged and 0xb) == 2 &&
                                        textComposer.`MediaSessionCompat$ResultReceiverWrapper$1`()
                                    ) {
                                        textComposer.PlaybackStateCompat()
                                    } else {
                                        val textTracer = removePreDrawListener.IconCompatParcelizer
                                        if (textTracer != null && textTracer.RemoteActionCompatParcelizer()) {
                                            AnalyticsDatabase_Impl.write(
                                                "com.bp.mobile.bpme.homelibrary.ui.custom.OneButtonAlertDialogLayout.<anonymous>.<anonymous> (OneButtonAlertDialogLayout.kt:36)",
                                                ""
                                            )
                                        }
                                        // The message text gets the same two-layer wrapping as the
                                        // button label, but with the message tag string.
                                        setupForInsets.write(
                                            message,
                                            getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                                                getVerticalSnapPreference.`MediaBrowserCompat$CustomActionResultReceiver`(
                                                    setDrawerTitle.write_3 as setDrawerTitle,
                                                    false,
                                                    `findOnePartiallyOrCompletelyInvisibleChild$5`("testTag_text_message_dialog")
                                                        as Function1<addAnimatingView, Unit>
                                                ),
                                                false,
                                                { view: addAnimatingView -> RecyclerView.RemoteActionCompatParcelizer(view) }
                                            ),
                                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                                            textComposer, (dirty shr 3) and 0xe, 0, 65532
                                        )
                                    }
                                }
                            ) as Function2<onStopNestedScroll, Int, Unit>
                            // The title slot is shifted from bits 1 to 3 into bits 16 to 18, and
                            // the shape slot from bits 13 to 15 into bits 22 to 24. Example: title
                            // flag 4 becomes 0x20000, and shape flag 16384 becomes 0x800000; a
                            // defaulted shape, already cleared, adds nothing.
                            setGuidelineEnd.read(
                                onDismiss, confirmButton, null, null, null, titleContent, text, currentShape,
                                containerColor, 0L, 0L, 0L, 0.0f, null, contentComposer,
                                ((dirty shl 15) and 0x70000) or 0x6180036 or ((dirty shl 9) and 0x1c00000),
                                0, 15900
                            )
                        }
                    }) as Function2<onStopNestedScroll, Int, Unit>,
                    composer,
                    56
                )
            }
        }
        // A scope is returned only when the body must be re-runnable. Without one, no restart
        // lambda is registered.
        val scope = composer.`MediaBrowserCompat$ItemReceiver`()
        if (scope != null) {
            // The lambda passes the possibly defaulted title and shape and sets bit 0 of changed.
            // This lets the next run take the branch that keeps the values already held, with
            // defaults unchanged.
            scope.RemoteActionCompatParcelizer { nextComposer: onStopNestedScroll, _: Int ->
                OneButtonAlertDialogLayout(
                    restartLambda, message, buttonText, onButtonClick, currentShape, nextComposer,
                    changed or 1, defaults
                )
            }
        }
    }

    /** Holds the shared composable lambda of the pay-for-fuel tile's action content. */
    object Companion {
        /**
         * Assigned once in init and never reassigned, so every reader shares the same holder.
         */
        @JvmStatic
        val lambda1: AnalyticsClient<setImagePanY, onStopNestedScroll, Int, Unit>

        init {
            val content = object : AnalyticsClient<setImagePanY, onStopNestedScroll, Int, Unit> {
                // The content draws a label, an element made from a 10.0f value, and the default
                // action icon, in that order.
                override fun RemoteActionCompatParcelizer(scope: setImagePanY, composer: onStopNestedScroll, changed: Int) {
                    // Skipped only when, among bits 0, 4 and 6, just bit 4 is set and the composer
                    // call returns true; the early return also skips the trace record.
                    if ((changed and 0x51) == 16 && composer.`MediaSessionCompat$ResultReceiverWrapper$1`()) {
                        composer.PlaybackStateCompat()
                        return
                    }
                    val tracer = removePreDrawListener.IconCompatParcelizer
                    if (tracer != null && tracer.RemoteActionCompatParcelizer()) {
                        AnalyticsDatabase_Impl.write(
                            "com.bp.mobile.bpme.homelibrary.ui.custom.ComposableSingletons\$PayForFuelTileKt.lambda-1.<anonymous> (PayForFuelTile.kt:289)",
                            ""
                        )
                    }
                    // The label and its colour are read from resources through the composer, so
                    // they follow the current configuration; the text call also gets the overflow
                    // value, false, 1 and the text style.
                    val label = setReverseLayout.read(2131887545, composer)
                    val textStyle = getSimOperatorName.read()
                    val textOverflow = setScrollState.RemoteActionCompatParcelizer.write()
                    setupForInsets.write(
                        label, null, setRecycleChildrenOnDetach.read(2131099787, composer), 0L, null, null, null, 0L,
                        null, null, 0L, textOverflow, false, 1, null, textStyle, composer, 0, 199728, 22522
                    )
                    setWarmth.RemoteActionCompatParcelizer(
                        setImageZoom.RemoteActionCompatParcelizer(
                            setDrawerTitle.write_3 as setDrawerTitle,
                            startInterceptRequestLayout.read(10.0f)
                        ),
                        composer,
                        6
                    )
                    setLifecycleOwner.RemoteActionCompatParcelizer(
                        setSmoothScrollbarEnabled.read(com.bp.mobile.bpme.aus.R.drawable.tile_default_action_icon, composer, 0),
                        null, null, null, null, 0.0f, null, composer, 56, 124
                    )
                }
            }
            // The holder is created with a fixed key and false, and write(content) stores the
            // object in it. lambda1 exposes this holder, not the raw object.
            val lambdaHolder = createNodeForChild(2146452347, false)
            lambdaHolder.write(content)
            lambda1 = lambdaHolder as AnalyticsClient<setImagePanY, onStopNestedScroll, Int, Unit>
        }
    }
}
