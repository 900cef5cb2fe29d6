/*
 * Interface that adds nothing beyond what it inherits from BottomSheetView.
 */
package o;

public interface BottomSheetContract extends BottomSheetView {
}
