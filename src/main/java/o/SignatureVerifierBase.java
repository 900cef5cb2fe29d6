package o;

/**
 * Base of {@link ResolutionBase}; it adds no member.
 */
public abstract class SignatureVerifierBase {
}
