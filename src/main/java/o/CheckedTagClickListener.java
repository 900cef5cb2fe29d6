/*
 * Click listener that forwards a click on the switch to its row after refreshing the row's tag.
 */
package o;

import android.view.View;

public final class CheckedTagClickListener implements View.OnClickListener {
    private AttributionSwitchViewHolder holder;
    private String key;

    public CheckedTagClickListener(AttributionSwitchViewHolder attributionSwitchViewHolder, String str) {
        this.holder = attributionSwitchViewHolder;
        this.key = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AttributionSwitchViewHolder attributionSwitchViewHolder = this.holder;
        String str = this.key;
        // The tag must be rewritten with the switch's current state before performClick, so the
        // row's own click handler reads the new value.
        attributionSwitchViewHolder.itemView.setTag(new StringBuilder().append(str).append("|").append(attributionSwitchViewHolder.filterSwitch.isChecked()).toString());
        attributionSwitchViewHolder.itemView.performClick();
    }
}
