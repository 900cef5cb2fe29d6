/*
 * Emits one layout node for a title into a UiComposer. It reads density, direction and view
 * settings from composer locals and wraps the title in a TitleContent inside a ComposableBlock. It
 * then creates or reuses the node, pushes the default policy and the three locals onto it, and
 * invokes the block as the node's content. Groups and the node are closed in the reverse of the
 * order they were opened.
 */
package app;

import kotlin.jvm.functions.Function0;

public final class TitleLayout {

    public static final void render(ContentModel title,
                                    UiComposer composer, int flags) {
        NullChecks.checkNotNull(title, "");
        composer.startGroup(-72882467);
        DefaultPolicy platformTypography = DefaultPolicy.INSTANCE;
        composer.startGroup(-1323940314);
        ScreenDensity rootStandard = (ScreenDensity) composer.consume(
                (LocalKey) LocalKeys.densityKey());
        Direction direction = (Direction) composer.consume(
                (LocalKey) LocalKeys.directionKey());
        ViewSettings layoutDirection = (ViewSettings) composer.consume(
                (LocalKey) LocalKeys.settingsKey());
        UiNode.Companion companion = UiNode.Companion;
        Function0<UiNode> nodeConstructor = UiNode.Companion.getConstructor();
        NullChecks.checkNotNull(title, "");
        TitleContent colorFunction = new TitleContent(title);
        NullChecks.checkNotNull(colorFunction, "");
        ComposableBlock block = new ComposableBlock(-1586257396, true);
        block.update(colorFunction);
        ComposableCall<Object, UiComposer, Integer, Object> client = (ComposableCall) (ComposableLambda) block;
        // Traced for flags 1: 1<<3 is 8, &112 keeps 8, |384 gives 392, <<9 gives 200704, &7168
        // gives 0, and |6 gives 6.
        int changedFlags = (flags << 3 & 112 | 384) << 9 & 7168 | 6;
        // The node can only be built through a NodeApplier; any other applier throws before a node
        // is started.
        if (!(composer.getApplier() instanceof NodeApplier)) {
            throw new IllegalStateException("Invalid applier".toString());
        } else {
            composer.startNode();
            // A new node is built from the constructor only while inserting; otherwise the
            // existing node is reused.
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            // Properties are set between beginUpdates and endUpdates, so each NodeUpdater.set
            // targets the node just created or reused.
            composer.beginUpdates();
            NullChecks.checkNotNull(composer, "");
            NodeUpdater.set(composer, (LayoutPolicy) platformTypography,
                    UiNode.Companion.getSetPolicy());
            UiNode.Companion nodeCompanion = UiNode.Companion;
            NodeUpdater.set(composer, rootStandard,
                    UiNode.Companion.getSetDensity());
            nodeCompanion = UiNode.Companion;
            NodeUpdater.set(composer, direction,
                    UiNode.Companion.getSetDirection());
            nodeCompanion = UiNode.Companion;
            NodeUpdater.set(composer, layoutDirection,
                    UiNode.Companion.getSetSettings());
            composer.endUpdates();
            NullChecks.checkNotNull(composer, "");
            // The block receives changedFlags>>3 & 112, which is 0 when changedFlags is 6.
            client.invoke(new UpdateScope<>(composer), composer,
                    changedFlags >> 3 & 112);
            composer.startGroup(2058660585);
            composer.startGroup(1142320198);
            if ((changedFlags >> 9 & 14 & 11) == 2) {
                if (composer.canSkip()) {
                    composer.skipToGroupEnd();
                }
            }

            composer.endGroup();
            composer.endGroup();
            composer.endNode();
            composer.endGroup();
            composer.endGroup();
        }
    }
}
