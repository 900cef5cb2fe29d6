/*
 * Provider that holds the settings for one path-fill element and hands itself to a new
 * PersonSerializer for each conversation. It keeps an identifier, a name, a fill type, a key, a
 * model, two point sources, two animatable values and an enabled flag. Every field is final and is
 * set once in the constructor, so one instance can back many serializers.
 */
package o;

import android.graphics.Path;

public final class EngagementContextFactory implements EngagementProvider {
    public final MessageModel model;
    public final EngagementKey engagementKey;
    public final FullName name;
    public final Path.FillType fillType;
    public final PointSource info;
    public final PointSource activityInfo;
    public final String identifier;
    public final boolean enabled;
    private final AnimatableValue xValue;
    private final AnimatableValue yValue;

    /**
     * The parameter order differs from the field order: identifier comes first, and the two
     * animatable values come just before enabled.
     */
    public EngagementContextFactory(String identifier, FullName name, Path.FillType fillType, EngagementKey engagementKey, MessageModel model, PointSource info, PointSource activityInfo, AnimatableValue xValue, AnimatableValue yValue, boolean enabled) {
        this.name = name;
        this.fillType = fillType;
        this.engagementKey = engagementKey;
        this.model = model;
        this.info = info;
        this.activityInfo = activityInfo;
        this.identifier = identifier;
        this.xValue = xValue;
        this.yValue = yValue;
        this.enabled = enabled;
    }

    @Override
    public final EngagementRecordSerializer create(Conversation conversation, InteractionDataProvider interactionProvider) {
        // Passes this, so the serializer reads these fields directly.
        return new PersonSerializer(conversation, interactionProvider, this);
    }
}
