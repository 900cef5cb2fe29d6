/*
 * Immutable description of a shape fill, holding its name, fill type, enabled flag, value model
 * and engagement data, which create turns into a FillShapeContent for a render host.
 */
package app;

import android.graphics.Path;

public final class ShapeFillModel implements EngagementProvider {
    public final String name;
    public final Path.FillType fillType;
    private final boolean fillEnabled;
    public final ValueModel valueModel;
    public final boolean flag;
    public final DefaultEngagement defaultEngagement;

    public ShapeFillModel(String name, boolean fillEnabled, Path.FillType fillType, DefaultEngagement defaultEngagement, ValueModel valueModel, boolean flag) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.defaultEngagement = defaultEngagement;
        this.valueModel = valueModel;
        this.flag = flag;
    }

    /**
     * Each call builds a new content object and passes this model to it along with the host and
     * interaction provider.
     */
    @Override
    public ShapeContent create(RenderHost renderHost, InteractionDataProvider interactionDataProvider) {
        return new FillShapeContent(renderHost, interactionDataProvider, this);
    }

    /**
     * Only fillEnabled is printed; the color part of the text is always empty.
     */
    public String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
