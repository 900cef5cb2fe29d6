/*
 * Combines two base interfaces and adds one method returning a WriteResult.
 */
package o;

public interface UpgradeRequiredException extends UpgradeRequiredBase, UpgradeRequiredSupport {
    WriteResult write();
}
