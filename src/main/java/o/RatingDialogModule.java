/*
 * Value object that pairs a completion callback, an optional string key and a launch type, and
 * passes null to the DialogModule base. Equality and hashing use all three fields.
 */
package o;

import java.util.Objects;

public final class RatingDialogModule extends DialogModule {
    public final CompletionCallback callback;
    private final String key;
    public final InteractionLaunchType launcher;

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual;
        if (this != obj) {
            if (obj instanceof RatingDialogModule) {
                RatingDialogModule ratingDialogModule = (RatingDialogModule) obj;
                // All three fields must match; the launch type is compared by reference, not with
                // equals.
                isEqual = Objects.equals(this.callback, ratingDialogModule.callback) && Objects.equals(this.key, ratingDialogModule.key) && this.launcher == ratingDialogModule.launcher;
            } else {
                isEqual = false;
            }
            if (!isEqual) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only key is null-checked here, so callback and launcher must be non-null or hashCode
        // throws.
        int hashCode = this.callback.hashCode();
        String str = this.key;
        return (((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.launcher.hashCode();
    }

    public RatingDialogModule(CompletionCallback callback, String key, InteractionLaunchType launcher) {
        super(null);
        this.callback = callback;
        this.key = key;
        this.launcher = launcher;
    }
}
