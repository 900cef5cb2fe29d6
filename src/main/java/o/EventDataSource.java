/*
 * Declares accessors for a float start and end value, a count, and source and composition data.
 */
package o;

public interface EventDataSource extends ParseException<Float> {

    float getStartValue();

    float getEndValue();

    int getCount();

    SourceData getSourceData();

    CompositionData getComposition();
}
