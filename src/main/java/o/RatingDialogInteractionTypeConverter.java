/*
 * Click listener that keeps the fragment and view given at construction and passes them to
 * RewardsTileFragment.onSecondaryClick on each click, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class RatingDialogInteractionTypeConverter implements View.OnClickListener {
    private RewardsTileFragment fragment;
    private View view;

    public RatingDialogInteractionTypeConverter(RewardsTileFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        RewardsTileFragment.onSecondaryClick(this.fragment, this.view);
    }
}
