/*
 * A boolean test over a pair of Candidate values.
 */
package o;

public interface CandidatePredicate {
    boolean test(Candidate candidate, Candidate candidate2);
}
