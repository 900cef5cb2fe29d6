package o;

/**
 * Two colour spaces; their ordinals are 0 for SRGB and 1 for DISPLAY_P3.
 */
public enum BPApplication {
    /**
     * Standard RGB color space.
     */
    SRGB,

    /**
     * Display P3 color space.
     */
    DISPLAY_P3
}
