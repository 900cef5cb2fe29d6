/*
 * Base for writers that turn a general Element into a narrower type E through a stored function,
 * while keeping a reference to the innermost writer.
 */
package o;

import kotlin.jvm.functions.Function1;

public abstract class TransformingWriter<B extends AvailabilityCallback.Element, E extends B> implements AvailabilityCallback.Writer<E> {
    public final Function1<AvailabilityCallback.Element, E> transform;
    public final AvailabilityCallback.Writer<?> rootWriter;

    public TransformingWriter(AvailabilityCallback.Writer<B> rootWriter, Function1<? super AvailabilityCallback.Element, ? extends E> transform) {
        AnalyticsDatabase_Impl.write(rootWriter, "");
        AnalyticsDatabase_Impl.write(transform, "");
        this.transform = (Function1<AvailabilityCallback.Element, E>) (Function1) transform;
        // Flattens nesting: a TransformingWriter over another one stores that writer's rootWriter,
        // so the stored rootWriter is never itself a TransformingWriter.
        this.rootWriter = rootWriter instanceof TransformingWriter ? ((TransformingWriter) rootWriter).rootWriter : rootWriter;
    }
}
