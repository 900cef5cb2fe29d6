/*
 * Decides, from an orientation policy, whether an image's MIME type qualifies, and classifies the
 * rotation recorded in its EXIF data.
 */
package app;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class ExifRules {

    private static final Set<String> MIME_TYPES = ArrayHelpers.toSet(new String[]{"image/jpeg", "image/webp", "image/heic", "image/heif"});

    /**
     * RESPECT_PERFORMANCE accepts only JPEG, WebP, HEIC and HEIF, so a null or any other type
     * gives false; IGNORE always refuses and RESPECT_ALL always accepts.
     */
    public static final boolean isMimeTypeAllowed(OrientationPolicy $this$isMimeTypeAllowed, String str) {
        switch ($this$isMimeTypeAllowed) {
            case RESPECT_PERFORMANCE:
                return str != null && MIME_TYPES.contains(str);
            case IGNORE:
                return false;
            case RESPECT_ALL:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final boolean hasRotation(ImageExif $this$hasRotation) {
        return $this$hasRotation.rotationDegrees > 0;
    }

    /**
     * Only exactly 90 or 270 qualifies, so 180 or -90 returns false.
     */
    public static final boolean isQuarterTurn(ImageExif $this$isQuarterTurn) {
        return $this$isQuarterTurn.rotationDegrees == 90 || $this$isQuarterTurn.rotationDegrees == 270;
    }
}
