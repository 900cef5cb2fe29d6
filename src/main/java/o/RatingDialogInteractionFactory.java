/*
 * View click listener that keeps the fragment and view given at construction and passes them to
 * RewardsTileFragment.onPrimaryClick on each click, ignoring the clicked view.
 */
package o;

import android.view.View;

public final class RatingDialogInteractionFactory implements View.OnClickListener {
    private RewardsTileFragment fragment;
    private View view;

    public RatingDialogInteractionFactory(RewardsTileFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        RewardsTileFragment.onPrimaryClick(this.fragment, this.view);
    }
}
