package o;

/**
 * A paint effect; {@link PathEffectHolder} is one, holding a path effect.
 */
public interface PaintEffect {
}
