/*
 * BasePresenter extension receiving position, range, value and text events, and mapping one int
 * value to another.
 */
package o;

public interface WritePresenter extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
    void onPositionSelected(int position);

    void onRangeSelected(int start, int end);

    void onValueChanged(int value);

    void onTextChanged(String text);

    int resolveValue(int value);
}
