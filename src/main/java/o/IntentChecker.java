/*
 * Adds no members, so implementers follow only ResultListener's contract.
 */
package o;

public interface IntentChecker extends ResultListener {
}
