/*
 * Handles a click by passing the picker item at the first stored position to the picker's
 * callback, if one is set, then marks the picker hidden and dismisses it.
 */
package o;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener
{
    private ItemPicker picker;
    private int[] positions;
    
    public ItemClickListener(final ItemPicker picker, final int[] positions) {
        this.picker = picker;
        this.positions = positions;
    }
    
    @Override
    public final void onClick(final View view) {
        final ItemPicker picker = this.picker;
        final int[] array = this.positions;
        final Callback<Item> callback = picker.callback;
        // Only the first stored position is used; an empty array or an out-of-range index throws
        // before the callback or the dismissal.
        final Item item = picker.items.get(array[0]);
        if (callback != null) {
            callback.onSuccess(item);
        }
        picker.isShowing = false;
        picker.dismiss();
    }
}
