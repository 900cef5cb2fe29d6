/*
 * A row holder for section headers. It looks up the section_title TextView once at construction,
 * and bind writes the item's title into it.
 */
package o;

import android.view.View;
import android.widget.TextView;

import com.bp.mobile.bpme.aus.R;

public final class LevelViewHolder extends GenericViewHolder {
    public static final int LAYOUT_RES = 2131558653;
    private final TextView titleView;

    @Override
    public final void bind(Object obj) {
        // The item is cast to SectionHeader, so binding any other type throws ClassCastException.
        titleView.setText(((SectionHeader) obj).title);
    }

    public LevelViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.section_title);
    }
}
