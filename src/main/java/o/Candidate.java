package o;

/**
 * An item that {@link CandidatePredicate} compares; nothing reads members of it.
 */
public interface Candidate {
}
