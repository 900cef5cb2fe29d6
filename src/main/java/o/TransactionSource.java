/*
 * Declares one method that turns a setTransactions value into an Object result.
 */
package o;

public interface TransactionSource {
    Object fetch(setTransactions transactions);
}
