/*
 * Holds a color value and two suppliers, one for a content node and one for a content state, and
 * passes both suppliers to NullChecks before storing them.
 */
package app;

import kotlin.jvm.functions.Function0;

public final class ColoredContent implements ContentSpec {
    private final long color;
    private final Function0<ContentNode> nodeSupplier;
    private final Function0<ContentState> stateSupplier;

    public ColoredContent(long color, Function0<? extends ContentNode> transportDirection,
                          Function0<ContentState> invalidDirection) {
        super();
        NullChecks.checkNotNull(transportDirection, "");
        NullChecks.checkNotNull(invalidDirection, "");
        this.color = color;
        // The raw cast lets a supplier of any ContentNode subtype be stored in this field.
        nodeSupplier = (Function0) transportDirection;
        stateSupplier = (Function0) invalidDirection;
    }
}
