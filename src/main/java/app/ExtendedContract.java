/*
 * Declares a contract type that adds no members to BaseContract.
 */
package app;

import o.BaseContract;

public interface ExtendedContract extends BaseContract {
}
