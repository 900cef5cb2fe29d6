/*
 * Interface that extends SummaryContract and adds no members of its own.
 */
package o;

public interface TransactionSummary extends SummaryContract {
}
