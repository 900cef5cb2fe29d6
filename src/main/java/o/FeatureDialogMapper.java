/*
 * Turns a feature response into dialog details for the first listed feature. Before building the
 * details it tracks a "new_feature_dialog" event with the app version and the feature name. It
 * returns null when the response has no content or an empty feature list.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails;

import java.util.List;
import java.util.Objects;

public final class FeatureDialogMapper {
    private final Context context;
    public final FeatureDialogEntriesRepository entriesRepository;

    public FeatureDialogMapper(Context context, FeatureDialogEntriesRepository featureDialogEntriesRepository) {
        this.context = context;
        this.entriesRepository = featureDialogEntriesRepository;
    }

    public static final GenericDialogueDetails mapToDialogDetails(FeatureDialogMapper featureDialogMapper, AbstractHitSchema.FeatureResponse featureResponse) {
        AbstractHitSchema.FeatureContent featureContent = featureResponse.content;
        GenericDialogueDetails details = null;
        if (featureContent != null) {
            // Only content is null-checked, so the features list itself must be non-null here.
            List list = featureContent.features;
            // Only the first feature is used, and any later entries are ignored.
            AbstractHitSchema.Feature feature = (AbstractHitSchema.Feature) (list.isEmpty() ? null : list.get(0));
            if (feature != null) {
                Context context = featureDialogMapper.context;
                String appVersion = AppInfo.getAppVersion(context);
                String featureName = feature.name;
                // A null feature name throws NullPointerException here, before the event is
                // tracked or the details are built.
                Objects.requireNonNull(featureName);
                EventTracker.track(context, "new_feature_dialog", appVersion, featureName);
                details = FeatureDialogFactory.Companion.createDialogDetails(feature);
            }
        }
        return details;
    }
}
