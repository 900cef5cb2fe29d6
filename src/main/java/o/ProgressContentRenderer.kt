/*
 * Draws a circular progress indicator centred over a 68 dp background image, as a composable body
 * that takes a composer and change flags. It builds the painted background modifier and opens a
 * container node that holds the measure policy, density, layout direction and view settings. It
 * applies the modifier and then emits the padded indicator inside. Groups and the node open and
 * close in strictly nested order.
 */
package o

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import o.Consumer
import o.DrawerLayout
import o.`FragmentTabHost$SavedState$1`
import o.RecyclerView
import o.ReflectiveGenericLifecycleObserver
import o.Violation

internal object ProgressContentRenderer : LambdaBase(2), Function2<NodeComposer, Int, Unit> {
    override fun invoke(composer: NodeComposer, changed: Int) {
        // Masks the flags with 0b1011. With changed = 2 the result is 2, so the body is skipped if
        // the composer allows it. With changed = 3 the result is 3, so the body always runs.
        if (changed and 0b1011 != 2 || !composer.canSkip()) {
            // A trace marker is recorded only while tracing is in progress.
            if (TraceSettings.tracer?.isTraceInProgress() == true) AnalyticsDatabase_Impl.checkParameterNotNull(
                "com.bp.mobile.bpme.homelibrary.ui.custom.ComposableSingletons${'$'}ProgressWithBackgroundLayoutKt.lambda-1.<anonymous> (ProgressWithBackgroundLayout.kt:32)",
                ""
            )
            val centred = DrawerLayout.CustomActionResultReceiver.IconCompatParcelizer()

            // A 68 dp size that the background painter is drawn into.
            val drawMask = SizeModifiers.size(
                UiModifier,
                Dimensions.dp(68f),
            )
            val backgroundPainter = ResourcePainters.load(
                com.bp.mobile.bpme.aus.R.drawable.ic_progress_background,
                composer,
                0,
            )

            val backgroundModifier = PaintModifiers.paint(
                drawMask,
                backgroundPainter,
                false,
                null,
                `FragmentTabHost$SavedState$1`.write.write(),
                0F,
                null,
                54,
            )
            // Container node that centres the indicator over the background
            composer.startGroup(733328855)
            val background = MeasurePolicies.rememberPolicy(
                centred,
                false,
                composer,
            )
            composer.startGroup(-1323940314)
            val curve = composer.currentValue(AmbientValues.density()) as ScreenDensity
            val factor = composer.currentValue(AmbientValues.layoutDirection()) as LayoutDirectionValue
            val componentCount = composer.currentValue(AmbientValues.viewSettings()) as ViewSettings
            val destination = ReflectiveGenericLifecycleObserver.read.IconCompatParcelizer()
            val materialized = Violation.write(backgroundModifier)
            // Nodes can only be emitted through a NodeApplier, and any other applier aborts here.
            if (composer.applier() !is NodeApplier)
                throw IllegalStateException("Invalid applier")
            composer.startReusableNode()
            // A new node is created only while inserting. Otherwise the existing node is reused.
            if (composer.isInserting())
                composer.createNode(destination)
            else
                composer.useNode()
            // The policy, density, layout direction and view settings are written to the node
            // while reuse is disabled.
            composer.disableReusing()
            Consumer.IconCompatParcelizer(composer, background, ReflectiveGenericLifecycleObserver.read.RemoteActionCompatParcelizer())
            Consumer.IconCompatParcelizer(composer, curve, ReflectiveGenericLifecycleObserver.read.`MediaBrowserCompat$CustomActionResultReceiver`())
            Consumer.IconCompatParcelizer(composer, factor, ReflectiveGenericLifecycleObserver.read.read())
            Consumer.IconCompatParcelizer(composer, componentCount, ReflectiveGenericLifecycleObserver.read.MediaDescriptionCompat())
            composer.enableReusing()
            // The materialized modifier runs only after the node and its properties are in place.
            materialized.RemoteActionCompatParcelizer(UpdateScope(composer), composer, 0)
            composer.startGroup(2058660585)
            composer.startGroup(-2137368960)
            // The indicator takes the container's alignment value, then gets 4 dp padding and
            // fills the rest.
            val readColour = StackScope.INSTANCE.align(UiModifier, DrawerLayout.CustomActionResultReceiver.IconCompatParcelizer())
            val drawRipple = SizeModifiers.fill(
                PaddingModifiers.padding(readColour, Dimensions.dp(4f)),
            )
            ProgressIndicators.circular(
                    SemanticsModifiers.withProperties(
                        SemanticsModifiers.withProperties(
                            drawRipple,
                            false,
                            TestTagSetter("testTag_progress_indicator"),
                        ),
                        false,
                        ViewConfigurer,
                    ),
                    ColorValues.indicatorColor(),
                    Dimensions.dp(4f),
                    composer,
                    432,
                    0,
                )

            // Closes in reverse order of opening: the two inner groups, then the node, then the
            // two outer groups. Each start needs its matching end.
            composer.endGroup()
            composer.endGroup()
            composer.endNode()
            composer.endGroup()
            composer.endGroup()
            return
        }
        // Reached only when the flags check allows skipping, so the previously composed content is
        // kept.
        composer.skipGroup()
    }

    /**
     * Extra semantics applied to the indicator after its test tag.
     */
    private object ViewConfigurer : LambdaBase(1), Function1<NodeProperties, Unit> {
        override fun invoke(p1: NodeProperties) {
            RecyclerView.RemoteActionCompatParcelizer(p1)
        }
    }
}
