package o;

/**
 * Base type of {@link BottomSheetContract}; its callers add no members.
 */
public interface BottomSheetView {
}
