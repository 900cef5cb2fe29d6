/*
 * Loads a vector image from an XML resource inside a composition, keeping the parsed result as the
 * composer's remembered value. loadVector parses again only when the resource id, resources, theme
 * or configuration changed, or when nothing is remembered yet; otherwise it reuses the stored
 * image. parseVector walks the parser node by node, passes an integer state through
 * parseCurrentNode into a builder, and pairs the built image with the given flags. Both methods
 * rethrow any throwable unchecked through sneakyThrow.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import kotlin.Unit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceLoader {
    /**
     * T is erased, so checked exceptions leave without a throws clause. The return type lets
     * callers write "throw sneakyThrow(th)", so the compiler sees that the statement never
     * completes.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final VectorImage loadVector(VectorImage.Companion companion, int resId, ComposerState composer) {
        TypedValue typedValue;
        VectorImage vector;
        try {
            Checks.checkNotNullParameter(companion, "");
            // Both startGroup calls must be matched by the two endGroup calls before return, or
            // the composer's groups are left unbalanced.
            composer.startGroup(44534090);
            CompositionTracer tracer = CompositionTracing.tracer;
            if (tracer != null && tracer.isTraceInProgress()) {
                Checks.checkNotNullParameter("androidx.compose.ui.res.vectorResource (VectorResources.android.kt:47)", "");
            }
            int i3 = 0;
            Context context = (Context) composer.consume(ContextLocals.localContext());
            Resources resources = ResourceAccess.resources(composer);
            Resources.Theme theme = context.getTheme();
            Object[] objArr = {Integer.valueOf(resId), resources, theme, resources.getConfiguration()};
            composer.startGroup(-568225417);
            boolean z = false;
            // The |= does not short-circuit, so all four keys are passed to changed even after one
            // reports a change.
            while (i3 < 4) {
                z |= composer.changed(objArr[i3]);
                i3++;
            }
            Object value = composer.rememberedValue();
            ComposerState.Markers markers = ComposerState.markers;
            // Parsing runs when any key changed, or on first use, when the slot still holds the
            // empty marker.
            if (z || value == ComposerState.Markers.empty()) {
                Checks.checkNotNullParameter(companion, "");
                Checks.checkNotNullParameter(resources, "");
                typedValue = new TypedValue();
                // Resolving the value fills changingConfigurations, which is passed along to
                // parseVector.
                resources.getValue(resId, typedValue, true);
                XmlResourceParser xml = resources.getXml(resId);
                Checks.checkNotNullValue(xml, "");
                // The parser must sit on the first start tag before parseVector reads attributes
                // from it.
                VectorXmlParsing.seekToStartTag((XmlPullParser) xml);
                Unit unit = Unit.INSTANCE;
                Checks.checkNotNullValue(xml, "");
                // Only the image is remembered; the entry's configuration flags are dropped here.
                value = parseVector(theme, resources, xml, typedValue.changingConfigurations).vector;
                composer.updateRememberedValue(value);
            }
            vector = (VectorImage) value;
            composer.endGroup();
            composer.endGroup();
            return vector;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * i is not read during parsing; it is only stored in the returned entry.
     */
    public static final VectorCache.Entry parseVector(Resources.Theme theme, Resources resources, XmlResourceParser xmlResourceParser, int i) throws XmlPullParserException {
        try {
            Checks.checkNotNullParameter(resources, "");
            Checks.checkNotNullParameter(xmlResourceParser, "");
            AttributeSet asAttributeSet = Xml.asAttributeSet(xmlResourceParser);
            VectorParserState resourceParser = new VectorParserState(xmlResourceParser, 0, 2, null);
            Checks.checkNotNullValue(asAttributeSet, "");
            VectorImage.Builder builder = VectorXmlParsing.createBuilder(resourceParser, resources, theme, asAttributeSet);
            int i2 = 0;
            // i2 starts at 0 and carries the state returned for one node into the call for the
            // next. next() advances after each node, until isAtEnd reports the end.
            while (!VectorXmlParsing.isAtEnd(xmlResourceParser)) {
                i2 = VectorXmlParsing.parseCurrentNode(resourceParser, resources, asAttributeSet, theme, builder, i2);
                xmlResourceParser.next();
            }
            return new VectorCache.Entry(builder.build(), i);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
