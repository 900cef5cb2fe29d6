package o;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * What Compose publishes only to its inlined layouts (Column's measure policy, the layout node's constructor and
 * setters; Kotlin code outside Compose cannot name them): the home screen's parts build their Column nodes with them.
 */
final class HomeComposeLayouts {
    private HomeComposeLayouts() {
    }

    static MeasurePolicy column(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    /** rememberBoxMeasurePolicy (the banner's Box). */
    static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    static Function0<?> nodeConstructor() {
        return ComposeUiNode.Companion.getConstructor();
    }

    static Function2<?, ?, ?> setMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    static Function2<?, ?, ?> setDensity() {
        return ComposeUiNode.Companion.getSetDensity();
    }

    static Function2<?, ?, ?> setLayoutDirection() {
        return ComposeUiNode.Companion.getSetLayoutDirection();
    }

    static Function2<?, ?, ?> setViewConfiguration() {
        return ComposeUiNode.Companion.getSetViewConfiguration();
    }

    static Function2<?, ?, ?> setModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    static Function2<?, ?, ?> setCompositeKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
