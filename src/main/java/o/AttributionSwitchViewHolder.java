/*
 * Binds an AttributionFailureInfo to a switch row. The switch's checked state comes from the
 * shared FilterPreferences.selections map, looked up by the item's key. The row view's tag is set
 * to the key plus that state, so later click handling can read both from the row.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.bp.mobile.bpme.aus.R;

import java.util.Map;

public class AttributionSwitchViewHolder extends BindableViewHolder {
    public static final int LAYOUT = 2131558659;
    final SwitchCompat filterSwitch;

    @Override // o.BindableViewHolder
    public void bindItem(Object obj) {
        bind((AttributionFailureInfo) obj);
    }

    public AttributionSwitchViewHolder(View view) {
        super(view);
        this.filterSwitch = (SwitchCompat) view.findViewById(R.id.switch_filter);
    }

    // Consumes move events so dragging does not toggle the switch.
    static boolean isMoveEvent(MotionEvent event) {
        return event.getActionMasked() == 2;
    }

    public void bind(AttributionFailureInfo attributionFailureInfo) {
        // The shared touch listener returns true for move events, so a drag is consumed before it
        // reaches the switch.
        this.filterSwitch.setOnTouchListener(AttributionTouchListener.INSTANCE);
        String str = attributionFailureInfo.key;
        this.filterSwitch.setOnClickListener(new CheckedTagClickListener(this, str));
        this.itemView.getId();
        Map<String, Boolean> map = FilterPreferences.selections;
        // The switch is unchecked when the key is null, the map is null or the key is absent; a
        // present key uses its stored value.
        this.filterSwitch.setChecked(str != null && map != null && map.containsKey(str) ? map.get(str).booleanValue() : false);
        this.filterSwitch.setText(attributionFailureInfo.label);
        // The tag format is key|checked: a key k that is checked gives "k|true", and a null key
        // gives "null|false" because it is always unchecked.
        this.itemView.setTag(new StringBuilder().append(str).append("|").append(this.filterSwitch.isChecked()).toString());
    }
}
