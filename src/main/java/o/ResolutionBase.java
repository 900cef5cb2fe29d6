/*
 * Abstract, empty subclass of SignatureVerifierBase that adds no members of its own.
 */
package o;

public abstract class ResolutionBase extends SignatureVerifierBase {
}
