/*
 * Provider that also exposes a RangeUpdate through update().
 */
package o;

public interface SetRetainInstanceUsageViolation extends BaseProvider {
    RangeUpdate update();
}
