/*
 * Sends any click to MoreItemView.handleClick with the item view stored at construction.
 */
package o;

import android.view.View;

import com.bp.mobile.bpme.settingslibrary.ui.customviews.MoreItemView;

public final class MoreItemClickListener implements View.OnClickListener {

    private MoreItemView view;

    public MoreItemClickListener(final MoreItemView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View view) {
        // The parameter shadows the field, so this.view selects the stored item.
        MoreItemView.handleClick(this.view);
    }
}
