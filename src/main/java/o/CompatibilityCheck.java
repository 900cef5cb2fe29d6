package o;

/**
 * Version-compatibility check that {@link ActionBarOverlayLayout} implements; its one caller adds no members.
 */
public interface CompatibilityCheck {
}
