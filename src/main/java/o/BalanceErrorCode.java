/*
 * Generic marker interface with no members, parameterised by a type R.
 */
package o;

public interface BalanceErrorCode<R>
{
}
